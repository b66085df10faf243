/*
 * Turns the XML that an RD service returns into an AepsResponse. Device-info XML goes through
 * parseDeviceInfo, which also decides whether a device is ready. PID XML goes through parsePid,
 * which every per-device entry point calls. Both share readDevice, which copies the DeviceInfo
 * attributes and the first Param value but keeps any earlier value where an attribute is absent.
 * That is how a prior device info can back-fill a PID that omits device fields.
 */
package maha;

import android.view.View;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Reads what a fingerprint RD service hands back: the DEVICE_INFO XML of its INFO call and the
 * PID_DATA XML of its CAPTURE call.
 */
public class CaptureHelper {
    /** The errorCode of a device info that names a connected device (provider and serial given). */
    public static final String DEVICE_READY = "919";

    public AepsResponse parseDeviceInfo(View parent, String deviceInfoXml) {
        AepsResponse response = new AepsResponse();
        try {
            readDevice(parse(deviceInfoXml), response);
        } catch (Exception e) {
            // A parse failure is only printed, and the provider and serial check below still
            // decides the outcome from whatever readDevice had set.
            e.printStackTrace();
        }
        // Ready needs both the provider id and the first Param's serial. Either being empty gives
        // -1 and a red Snackbar on parent.
        if (response.dpId.isEmpty() || response.deviceSerial.isEmpty()) {
            response.errorCode = "-1";
            response.errorMessage = "Please connect your device and try again!";
            new DialogHelper().showMessage(parent, response.errorMessage, MessageType.ERROR);
        } else {
            response.errorCode = DEVICE_READY;
        }
        return response;
    }

    /** Morpho's PID; what it leaves out of its DeviceInfo is taken from the earlier device info. */
    public AepsResponse parseMorphoPidData(View parent, String pidXml, AepsResponse deviceInfo) {
        // The earlier device info seeds the device fields, and readDevice then overrides each one
        // only with a non-empty attribute from this PID.
        return parsePid(pidXml, deviceInfo);
    }

    public AepsResponse parseMantraPidData(View parent, String pidXml) {
        // With nothing to seed, the device fields come only from the PID's own DeviceInfo.
        return parsePid(pidXml, null);
    }

    public AepsResponse parseSecuGenPidData(View parent, String pidXml) {
        return parsePid(pidXml, null);
    }

    public AepsResponse parseTatvikPidData(View parent, String pidXml) {
        return parsePid(pidXml, null);
    }

    public AepsResponse parseStartekPidData(View parent, String pidXml) {
        return parsePid(pidXml, null);
    }

    private AepsResponse parsePid(String pidXml, AepsResponse deviceInfo) {
        AepsResponse r = new AepsResponse();
        if (deviceInfo != null) {
            r.dpId = deviceInfo.dpId;
            r.rdsId = deviceInfo.rdsId;
            r.rdsVer = deviceInfo.rdsVer;
            r.deviceCode = deviceInfo.deviceCode;
            r.deviceModel = deviceInfo.deviceModel;
            r.deviceSerial = deviceInfo.deviceSerial;
            r.mcCode = deviceInfo.mcCode;
        }
        try {
            Document document = parse(pidXml);
            // Resp is read without a null check, so a PID with no Resp throws here and the catch
            // turns the result into -1 and Invalid PID data.
            Element resp = first(document, "Resp");
            // errCode and errInfo are copied as given, and this method does not judge success
            // itself.
            r.errorCode = resp.getAttribute("errCode");
            r.errorMessage = resp.getAttribute("errInfo");
            readDevice(document, r);
            Element skey = first(document, "Skey");
            // Skey and Data are optional, and when they are missing their fields stay as
            // AepsResponse sets them. A missing Hmac gives an empty string instead.
            if (skey != null) {
                r.ciCode = skey.getAttribute("ci");
                r.skey = skey.getTextContent().trim();
            }
            Element hmac = first(document, "Hmac");
            r.hmac = hmac == null ? "" : hmac.getTextContent().trim();
            Element data = first(document, "Data");
            if (data != null) {
                r.pidDataType = data.getAttribute("type");
                r.pidInfo = data.getTextContent().trim();
            }
            // The timestamp is local time at parse. For example, 2:05:09 pm gives a time part of
            // 14:05:09, and Locale.US keeps the digits ASCII.
            r.timestamp = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure overwrites the error code and message even if Resp was already read,
            // while the other fields set before the failure remain.
            r.errorCode = "-1";
            r.errorMessage = "Invalid PID data";
        }
        return r;
    }

    private static void readDevice(Document document, AepsResponse r) {
        Element device = first(document, "DeviceInfo");
        if (device == null) {
            return;
        }
        r.dpId = pick(device.getAttribute("dpId"), r.dpId);
        r.rdsId = pick(device.getAttribute("rdsId"), r.rdsId);
        r.rdsVer = pick(device.getAttribute("rdsVer"), r.rdsVer);
        r.deviceCode = pick(device.getAttribute("dc"), r.deviceCode);
        r.deviceModel = pick(device.getAttribute("mi"), r.deviceModel);
        r.mcCode = pick(device.getAttribute("mc"), r.mcCode);
        // Only the first Param under DeviceInfo is taken as the serial, whatever its name.
        Element param = (Element) device.getElementsByTagName("Param").item(0);
        if (param != null) {
            r.deviceSerial = pick(param.getAttribute("value"), r.deviceSerial);
        }
    }

    private static String pick(String value, String old) {
        // getAttribute returns an empty string for an absent attribute, so empty counts as absent.
        // For example, an empty dpId over an old value keeps the old value.
        return value.isEmpty() ? old : value;
    }

    private static Element first(Document document, String tag) {
        return (Element) document.getElementsByTagName(tag).item(0);
    }

    private static Document parse(String xml) throws Exception {
        // A new factory per call with default settings, which is not namespace-aware, so tags
        // match by their literal names.
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new ByteArrayInputStream(xml.getBytes("UTF-8"))));
    }
}
