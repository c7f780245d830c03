package com.fenvolix.zenlavio.util.bluetooth;

import a7.i_2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;

import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.activity.TaserPairingActivity;

import java.util.List;

/**
 * This is an adapter to allow the available Rx Ble devices from a scan to display and allow the use to tap an item
 * and select the device.
 */
public class RxBleDeviceAdapter extends ArrayAdapter<i_2> {

    /**
     * The scan result is stored here for use once the users taps/select which device
     * they'd like to try and connect to
     */
    private final BluetoothManager bluetoothManager;
    /** The layout used for each row */
    private final int layoutResourceId;
    /** Used to inflate rows and start intents. Ex: jumping to the pairing screen after a tap */
    private final Activity activity;
    /** Device data being displayed in the list */
    private final List<i_2> data;
    /** Allows the device rows to be clickable or not */
    private boolean disabled = false;

    /**
     * Setup with everything required
     * @param bluetoothManager used for selecting which device the user picks
     * @param layoutResourceId the layout for the row
     * @param activity base activity for intents
     * @param data the device list to display
     */
    public RxBleDeviceAdapter(final BluetoothManager bluetoothManager, final Activity activity, final int layoutResourceId, final List<i_2> data) {
        super(activity, layoutResourceId, data);
        this.bluetoothManager = bluetoothManager;
        this.layoutResourceId = layoutResourceId;
        this.activity = activity;
        this.data = data;
    }

    /**
     * Allows the rows to be clickable again
     */
    public void allowClicks() {
        disabled = false;
    }

    @Override
    public View getView(final int position, final View row, final ViewGroup parent) {
        final ViewHolder holder;
        final View v;
        if (row == null) {
            v = activity.getLayoutInflater().inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.button = (Button) v.findViewById(R.id.test);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
            v = row;
        }

        /* Grab the device for this row */
        final i_2 device = data.get(position);

        holder.button.setText(device.a.i.I.g.replaceFirst("(?i)p\\+", "Pulse+ "));
        holder.button.setOnClickListener(clickedView -> {
            if (!disabled) {
                disabled = true; // Only allow a device to be clicked once
                bluetoothManager.setSelectedDevice(device);
                final Intent nextActivity = new Intent(activity, TaserPairingActivity.class);
                nextActivity.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(nextActivity);
                activity.finish();
                activity.overridePendingTransition(0,0);
            }
        });
        return v;
    }

    /**
     * Holds the button of a device row
     */
    public static final class ViewHolder {
        public Button button;
    }
}
