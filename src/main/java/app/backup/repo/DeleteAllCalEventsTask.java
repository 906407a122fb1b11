package app.backup.repo;

/**
 * Coroutine body started by CalendarEventsRepo. It reports through $result whether
 * eventsStore.deleteAll finished without throwing.
 */
@mf.e_2(c = "com.zenvevia.restore.repo.CalenderEventsRepo$deleteAllCalEvents$1", f = "CalenderEventsRepo.kt", l = {}, m = "invokeSuspend")
public final class DeleteAllCalEventsTask extends mf.h_2 implements rf.p_2 {
    public final androidx.lifecycle.t<Boolean> $result;
    public final CalendarEventsRepo this$0;

    public DeleteAllCalEventsTask(CalendarEventsRepo calendarEventsRepo, androidx.lifecycle.t<Boolean> result, kf.d_2<? super DeleteAllCalEventsTask> continuation) {
        super(2, (kf.d_2) continuation);
        this.this$0 = calendarEventsRepo;
        this.$result = result;
    }

    @Override
    public final Object j(Object scope, Object obj) {
        return ((DeleteAllCalEventsTask) a(scope, (kf.d_2) obj)).q(if_.f_2.a);
    }

    @Override
    public final kf.d_2<if_.f_2> a(Object value, kf.d_2<?> completion) {
        return (kf.d_2<if_.f_2>) (kf.d_2) new DeleteAllCalEventsTask(this.this$0, this.$result, (kf.d_2) completion);
    }

    @Override
    public final Object q(Object obj) {
        androidx.activity.n_2.s(obj);
        try {
            this.this$0.eventsStore.deleteAll();
            this.$result.h(Boolean.TRUE);
        } catch (Exception e) {
            e.getLocalizedMessage();
            this.$result.h(Boolean.FALSE);
        }
        return if_.f_2.a;
    }
}
