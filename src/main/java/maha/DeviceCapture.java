package maha;

import android.view.View;

/**
 * CaptureHelper under the names CashWithdrawActivity calls.
 */
public class DeviceCapture extends CaptureHelper {
    public AepsResponse readDeviceInfo(View parent, String xml) { return parseDeviceInfo(parent, xml); }
    public AepsResponse verifyMorphoPid(View parent, String xml, AepsResponse info) { return parseMorphoPidData(parent, xml, info); }
    public AepsResponse verifyMantraPid(View parent, String xml) { return parseMantraPidData(parent, xml); }
    public AepsResponse verifySecuGenPid(View parent, String xml) { return parseSecuGenPidData(parent, xml); }
    public AepsResponse verifyTatvikPid(View parent, String xml) { return parseTatvikPidData(parent, xml); }
    public AepsResponse verifyStartekPid(View parent, String xml) { return parseStartekPidData(parent, xml); }
}
