/*
 * Fills the whole screen with a single toggle kept in step with AlarmUtils. The toggle's initial
 * state comes from isAlarmEnabled, checking it adds the repeating alarm, and unchecking it removes
 * the alarm.
 */
package kz.zenlaza.geoposition.client.tracker;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ToggleButton;

import kz.zenlaza.geoposition.client.util.AlarmUtils;

/**
 * The launcher screen: one toggle that turns the tracking alarm on and off.
 */
public class TrackerActivity extends Activity {

  /** Minutes between two tracking alarms; 5 gives 300000 ms. */
  public static final int UPDATE_INTERVAL_IN_MIN = 5;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AlarmUtils alarmUtils = new AlarmUtils(this);
    ToggleButton toggle = new ToggleButton(this);
    // The state is read on every creation, so a reopened screen shows an alarm that was set
    // earlier as checked.
    toggle.setChecked(alarmUtils.isAlarmEnabled());
    toggle.setOnCheckedChangeListener((button, isChecked) -> {
      if (isChecked) {
        alarmUtils.addAlarm(UPDATE_INTERVAL_IN_MIN);
      } else {
        alarmUtils.removeAlarm();
      }
    });
    setContentView(toggle);
  }
}
