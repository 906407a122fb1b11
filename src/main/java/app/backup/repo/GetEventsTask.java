package app.backup.repo;

import com.zenvevia.restore.model.CalEvent;

import java.util.List;

/**
 * Loads the calendar events from calendarHelper and publishes them through $result.
 */
@mf.e_2(c = "com.zenvevia.restore.repo.CalenderEventsRepo$getEvents$1", f = "CalenderEventsRepo.kt", l = {}, m = "invokeSuspend")
public final class GetEventsTask extends mf.h_2 implements rf.p_2 {
    public final androidx.lifecycle.t<List<CalEvent>> $result;
    public final CalendarEventsRepo this$0;

    public GetEventsTask(CalendarEventsRepo calendarEventsRepo, androidx.lifecycle.t<List<CalEvent>> result, kf.d_2<? super GetEventsTask> continuation) {
        super(2, (kf.d_2) continuation);
        this.this$0 = calendarEventsRepo;
        this.$result = result;
    }

    @Override
    public final Object j(Object scope, Object obj) {
        return ((GetEventsTask) a(scope, (kf.d_2) obj)).q(if_.f_2.a);
    }

    @Override
    public final kf.d_2<if_.f_2> a(Object value, kf.d_2<?> completion) {
        return (kf.d_2<if_.f_2>) (kf.d_2) new GetEventsTask(this.this$0, this.$result, (kf.d_2) completion);
    }

    @Override
    public final Object q(Object obj) {
        androidx.activity.n_2.s(obj);
        // There is no try here, so an exception from getEventsList propagates and nothing is
        // published.
        List<CalEvent> eventsList = this.this$0.calendarHelper.getEventsList();
        this.$result.h(eventsList);
        return if_.f_2.a;
    }
}
