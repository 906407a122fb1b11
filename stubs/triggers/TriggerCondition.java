package triggers;

/** Stand-in for in-app messaging's TriggeringCondition: a built-in trigger or an analytics event. */
public class TriggerCondition {
    private final Trigger trigger;
    private final Event event;

    public TriggerCondition(Trigger trigger, Event event) {
        this.trigger = trigger;
        this.event = event;
    }

    public Trigger getTrigger() {
        return trigger;
    }

    public Event getEvent() {
        return event;
    }

    /** The built-in triggers. */
    public enum Trigger {
        UNKNOWN_TRIGGER, APP_LAUNCH, ON_FOREGROUND
    }

    /** An analytics event, by name. */
    public static final class Event {
        private final String name;

        public Event(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
