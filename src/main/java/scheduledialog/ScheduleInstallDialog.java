package scheduledialog;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.Toast;
import androidx.fragment.app.DialogFragment;
import java.util.Calendar;

import attic.util.RoutineUtils;
import torritix.res.StringIds;

/**
 * "Schedule install" of the install confirm screen: the user picks a time of day; the install is
 * postponed as a scheduled install (postpone type 3) to its next occurrence, and the screen closes.
 */
public class ScheduleInstallDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar now = Calendar.getInstance();
        TimePickerDialog dialog = new TimePickerDialog(requireActivity(), (picker, hour, minute) -> {
            long time = nextOccurrence(System.currentTimeMillis(), hour, minute);
            RoutineUtils.postponeDownload(3, time);
            Toast.makeText(requireActivity(), StringIds.STR_ACCESSORY_INSTALL_CONFIRM_SCHEDULED_TIMEPICKER_SET_TIME_TOAST_TEXT, Toast.LENGTH_SHORT).show();
            requireActivity().finish();
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), DateFormat.is24HourFormat(requireActivity()));
        dialog.setTitle(StringIds.STR_ACCESSORY_INSTALL_CONFIRM_SCHEDULED_TIMEPICKER_TITLE);
        return dialog;
    }

    /** The first time at hour:minute after now (today, or tomorrow once it has passed). */
    public static long nextOccurrence(long now, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (calendar.getTimeInMillis() <= now) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return calendar.getTimeInMillis();
    }
}
