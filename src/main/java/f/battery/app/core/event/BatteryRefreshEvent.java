package f.battery.app.core.event;

/** Asks the home page to show the last battery state again. */
public class BatteryRefreshEvent {
}
