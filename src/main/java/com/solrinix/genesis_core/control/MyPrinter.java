package com.solrinix.genesis_core.control;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintManager;
import android.print.pdf.PrintedPdfDocument;
import android.util.SparseArray;

import com.hisense.pos.aidl.hk716Api;
import com.sunmi.peripheral.printer.InnerResultCallback;
import com.sunmi.peripheral.printer.SunmiPrinterService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

/**
 * The printer driver behind the settings screen's test prints and the print templates screen.
 * Receipt printers on the network (NET) and over Bluetooth (BT) get ESC/POS bytes; Zebra printers get
 * ZPL or CPCL over the network (ZEB_NET, CPCL_WIFI), Bluetooth (CPCL_BT) or USB (CPCL_USB); the Sunmi
 * inner printer (SUNMI) and the HiSense HK716 go through their SDKs; web (WEB) and A4 printing go
 * through Android's print framework. The HashMap answers carry CODE ("0" = printed) and MSG; the
 * SparseArray answers slot 0 = code and slot 1 = message.
 */
public class MyPrinter {
    // The serial port profile that Bluetooth printers offer.
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * In milliseconds. It is the connect and read timeout of every socket here and the limit of
     * each USB transfer chunk. Bluetooth connects have no timeout of their own.
     */
    private static final int TIMEOUT = 10000;
    // A CPCL Wi-Fi address without ":port" uses the raw printing port.
    private static final int RAW_PORT = 9100;
    // A 2-inch receipt printer is 384 dots wide, so the logo fits every receipt printer.
    private static final int LOGO_DOTS = 384;

    private final Context context;
    private final SunmiPrinterService sunmiService;
    private final InnerResultCallback callback;

    // The Zebra printer connection opened by Zebra_NetConnect for Zebra_Settings.
    private Socket zebraSocket;

    /**
     * sunmiService may be null; TestPrint checks it before use. callback is passed to every Sunmi
     * call.
     */
    public MyPrinter(Context context, SunmiPrinterService sunmiService, InnerResultCallback callback) {
        this.context = context;
        this.sunmiService = sunmiService;
        this.callback = callback;
    }

    //region [ESC/POS receipt printers]

    /** The test page with the logo on a network receipt printer. */
    public HashMap<String, String> testPrint_RAW(String host, String port, Bitmap bmp) {
        HashMap<String, String> result = new HashMap<>();
        try {
            // A port that is not a number throws here and is answered with CODE "1".
            sendToNetwork(host, Integer.parseInt(port.trim()), escPosTestPage(bmp, host + ":" + port));
            result.put("CODE", "0");
            result.put("MSG", "Done!!");
        } catch (Exception e) {
            result.put("CODE", "1");
            result.put("MSG", "Printer " + host + ":" + port + " : " + messageOf(e));
        }
        return result;
    }

    /** The test page on a Bluetooth receipt printer, given by its MAC address. */
    public HashMap<String, String> BTPrintTest(String macAddress) {
        HashMap<String, String> result = new HashMap<>();
        try {
            // The Bluetooth test page has no logo.
            sendToBluetooth(macAddress, escPosTestPage(null, macAddress));
            result.put("CODE", "0");
            result.put("MSG", "Done!!");
        } catch (Exception e) {
            result.put("CODE", "1");
            result.put("MSG", "Printer " + macAddress + " : " + messageOf(e));
        }
        return result;
    }

    /**
     * The test page is a centred logo (if any), then the printer's name and the time, then a feed
     * and a cut.
     */
    private byte[] escPosTestPage(Bitmap logo, String printer) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reset first, so modes left by an earlier job do not carry into this page.
        out.write(new byte[]{0x1B, 0x40});          // ESC @ : reset
        out.write(new byte[]{0x1B, 0x61, 0x01});    // ESC a 1 : centre
        if (logo != null) {
            out.write(escPosRaster(logo));
        }
        // Characters outside ASCII are sent as '?'.
        out.write(testText(printer).getBytes(StandardCharsets.US_ASCII));
        out.write(new byte[]{0x1B, 0x64, 0x04});    // ESC d 4 : feed 4 lines
        out.write(new byte[]{0x1D, 0x56, 0x01});    // GS V 1 : partial cut
        return out.toByteArray();
    }

    /** GS v 0: the bitmap as black and white dots, scaled down to the receipt width when wider. */
    private byte[] escPosRaster(Bitmap logo) {
        Bitmap image = logo;
        if (image.getWidth() > LOGO_DOTS) {
            // Keeps the shape, rounding down. For example 768x200 becomes 384x100. The minimum of
            // 1 keeps at least one row when a very wide, thin image would round to 0.
            int height = Math.max(1, image.getHeight() * LOGO_DOTS / image.getWidth());
            image = Bitmap.createScaledBitmap(logo, LOGO_DOTS, height, true);
        }
        int width = image.getWidth();
        int height = image.getHeight();
        // Eight dots per byte, rounded up: 384 dots take 48 bytes and 100 dots take 13, with the
        // spare bits left white.
        int rowBytes = (width + 7) / 8;
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);

        // An 8-byte header, then the rows. The new array is all zeros, so every dot starts white.
        byte[] data = new byte[8 + rowBytes * height];
        data[0] = 0x1D;
        data[1] = 0x76;
        data[2] = 0x30;
        data[3] = 0x00;
        // Width in bytes and height in dots, each low byte first. For example 48 is sent as 0x30,
        // 0x00.
        data[4] = (byte) (rowBytes & 0xFF);
        data[5] = (byte) ((rowBytes >> 8) & 0xFF);
        data[6] = (byte) (height & 0xFF);
        data[7] = (byte) ((height >> 8) & 0xFF);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = pixels[y * width + x];
                int alpha = (pixel >>> 24) & 0xFF;
                // Weights 0.299, 0.587 and 0.114, scaled by 1000 to stay in integers. Pure white
                // gives 255 and pure black gives 0.
                int luminance = (((pixel >> 16) & 0xFF) * 299 + ((pixel >> 8) & 0xFF) * 587 + (pixel & 0xFF) * 114) / 1000;
                // Transparent pixels stay white (paper); dark pixels print.
                if (alpha >= 128 && luminance < 128) {
                    // The high bit is the leftmost dot. For example x = 9 sets 0x40 in the row's
                    // second byte.
                    data[8 + y * rowBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return data;
    }

    //endregion

    //region [Zebra printers: ZPL and CPCL]

    /** A test label on a Zebra network printer, in its language (ZPL, otherwise CPCL). */
    public SparseArray<String> Zebra_WifiPrintTest(String host, int port, String language, String method) {
        SparseArray<String> result = new SparseArray<>();
        try {
            byte[] label;
            // Case is ignored. Any other language, null included, gets CPCL with the default
            // paper: 576 dots wide and continuous.
            if ("ZPL".equalsIgnoreCase(language)) {
                label = zplTestLabel(host + ":" + port, method);
            } else {
                label = cpclTestLabel(host + ":" + port, "", "");
            }
            sendToNetwork(host, port, label);
            result.put(0, "0");
            result.put(1, "Done!!");
        } catch (Exception e) {
            result.put(0, "1");
            result.put(1, "Printer " + host + ":" + port + " : " + messageOf(e));
        }
        return result;
    }

    /** A CPCL test label on a Zebra printer on the network; the address is "host" or "host:port". */
    public SparseArray<String> CPCL_WifiPrintTest(String address, String paperSize, String paperType) {
        SparseArray<String> result = new SparseArray<>();
        try {
            String host = address.trim();
            int port = RAW_PORT;
            // The last colon separates the port, so "HOST:6101" gives port 6101. A colon in first
            // place is not taken as a port. A port that is not a number throws and is answered
            // with code "1".
            int colon = host.lastIndexOf(':');
            if (colon > 0) {
                port = Integer.parseInt(host.substring(colon + 1));
                host = host.substring(0, colon);
            }
            // The label shows the address as it was given, port included.
            sendToNetwork(host, port, cpclTestLabel(address, paperSize, paperType));
            result.put(0, "0");
            result.put(1, "Done!!");
        } catch (Exception e) {
            result.put(0, "1");
            result.put(1, "Printer " + address + " : " + messageOf(e));
        }
        return result;
    }

    /** A CPCL test label on a Zebra printer over Bluetooth, given by its MAC address. */
    public SparseArray<String> CPCL_BTPrintTest(String macAddress, String paperSize, String paperType) {
        SparseArray<String> result = new SparseArray<>();
        try {
            sendToBluetooth(macAddress, cpclTestLabel(macAddress, paperSize, paperType));
            result.put(0, "0");
            result.put(1, "Done!!");
        } catch (Exception e) {
            result.put(0, "1");
            result.put(1, "Printer " + macAddress + " : " + messageOf(e));
        }
        return result;
    }

    /** A CPCL test label on a Zebra printer on USB. */
    public SparseArray<String> CPCL_USBPrintTest(UsbDevice device, String paperSize, String paperType) {
        SparseArray<String> result = new SparseArray<>();
        try {
            sendToUsb(device, cpclTestLabel(device.getDeviceName(), paperSize, paperType));
            result.put(0, "0");
            result.put(1, "Done!!");
        } catch (Exception e) {
            result.put(0, "1");
            result.put(1, "USB printer : " + messageOf(e));
        }
        return result;
    }

    /** Opens the connection to a Zebra network printer that Zebra_Settings reads from. */
    public SparseArray<String> Zebra_NetConnect(String host, int port) {
        SparseArray<String> result = new SparseArray<>();
        try {
            // Only one Zebra connection is held; an earlier one is closed first.
            closeZebra();
            Socket socket = new Socket();
            socket.connect(new InetSocketAddress(host, port), TIMEOUT);
            // The read timeout bounds how long Zebra_Settings waits for an answer. A timeout ends
            // as an IOException there.
            socket.setSoTimeout(TIMEOUT);
            // The socket is stored only once connected. On failure zebraSocket stays null, because
            // closeZebra cleared it.
            zebraSocket = socket;
            result.put(0, "0");
            result.put(1, "Connected");
        } catch (Exception e) {
            result.put(0, "1");
            result.put(1, "Printer " + host + ":" + port + " : " + messageOf(e));
        }
        return result;
    }

    /**
     * The printer settings the app reads (head.resolution.in_dpi), asked over the connection that
     * Zebra_NetConnect opened, which is closed afterwards. A setting the printer does not answer is
     * left out.
     */
    public HashMap<String, String> Zebra_Settings() {
        HashMap<String, String> settings = new HashMap<>();
        // Without a Zebra_NetConnect that succeeded, the answer is an empty map.
        if (zebraSocket == null) {
            return settings;
        }
        try {
            String name = "head.resolution.in_dpi";
            OutputStream out = zebraSocket.getOutputStream();
            out.write(("! U1 getvar \"" + name + "\"\r\n").getBytes(StandardCharsets.US_ASCII));
            out.flush();
            // The printer answers with the value in double quotes, e.g. "203".
            InputStream in = zebraSocket.getInputStream();
            StringBuilder value = new StringBuilder();
            int quotes = 0;
            int b;
            // Reads byte by byte until the second quote or the end of the stream, keeping only
            // what lies between the quotes. Each byte becomes one char, so only single-byte
            // characters come through intact.
            while (quotes < 2 && (b = in.read()) != -1) {
                if (b == '"') {
                    quotes++;
                } else if (quotes == 1) {
                    value.append((char) b);
                }
            }
            // An answer cut off before its closing quote is left out.
            if (quotes == 2) {
                settings.put(name, value.toString());
            }
        } catch (IOException e) {
            e.fillInStackTrace();
        } finally {
            // The connection serves one question. Zebra_NetConnect must be called again before the
            // next Zebra_Settings.
            closeZebra();
        }
        return settings;
    }

    private void closeZebra() {
        if (zebraSocket != null) {
            try {
                zebraSocket.close();
            } catch (IOException ignored) {
            }
            zebraSocket = null;
        }
    }

    /** ZPL: media type from the print method (TT = thermal transfer, otherwise direct thermal). */
    private byte[] zplTestLabel(String printer, String method) {
        // A null method means direct thermal.
        String mediaType = "TT".equalsIgnoreCase(method) ? "T" : "D";
        String zpl = "^XA\r\n"
                + "^MT" + mediaType + "\r\n"
                + "^FO30,30^A0N,40,40^FDPRINTER TEST^FS\r\n"
                + "^FO30,90^A0N,25,25^FD" + printer + "^FS\r\n"
                + "^FO30,130^A0N,25,25^FD" + now() + "^FS\r\n"
                + "^XZ\r\n";
        return zpl.getBytes(StandardCharsets.US_ASCII);
    }

    /**
     * CPCL: 4-inch paper is 832 dots wide, other sizes 576 (3 inch). Label paper stops at the gap
     * and black-mark (BM) paper at the mark (FORM); other paper is continuous.
     */
    private byte[] cpclTestLabel(String printer, String paperSize, String paperType) {
        // Locale.ROOT makes upper-casing the same in every locale. A null paper type counts as
        // continuous paper.
        String type = paperType == null ? "" : paperType.toUpperCase(Locale.ROOT);
        // A null or unknown size gives 576.
        int width = "4 INCH".equalsIgnoreCase(paperSize) ? 832 : 576;
        // "BM" matches anywhere in the type, and black-mark paper is always also a form.
        boolean blackMark = type.contains("BM");
        boolean form = blackMark || type.contains("LABEL");
        StringBuilder cpcl = new StringBuilder();
        // Offset 0, 200 by 200 dpi, a label 210 dots tall, one copy.
        cpcl.append("! 0 200 200 210 1\r\n");
        cpcl.append("PAGE-WIDTH ").append(width).append("\r\n");
        if (blackMark) {
            cpcl.append("BAR-SENSE\r\n");
        }
        cpcl.append("CENTER\r\n");
        cpcl.append("TEXT 4 0 0 20 PRINTER TEST\r\n");
        cpcl.append("TEXT 7 0 0 90 ").append(printer).append("\r\n");
        cpcl.append("TEXT 7 0 0 130 ").append(now()).append("\r\n");
        // With FORM the printer feeds to the next gap or mark after printing; continuous paper
        // stops right after the text.
        if (form) {
            cpcl.append("FORM\r\n");
        }
        cpcl.append("PRINT\r\n");
        return cpcl.toString().getBytes(StandardCharsets.US_ASCII);
    }

    //endregion

    //region [Sunmi inner printer and HiSense HK716]

    /**
     * The test page on the Sunmi inner printer. Without the Sunmi printer service the code is "X",
     * which the settings screen answers by resetting that service.
     */
    public HashMap<String, String> TestPrint() {
        HashMap<String, String> result = new HashMap<>();
        // "X" is kept apart from "1" so the caller can tell a missing service from a failed print.
        if (sunmiService == null) {
            result.put("CODE", "X");
            result.put("MSG", "The Sunmi printer service is not connected.");
            return result;
        }
        try {
            // CODE "0" only means these calls returned. The printer's own outcome arrives through
            // callback.
            sunmiService.printerInit(callback);
            sunmiService.printText(testText("SUNMI"), callback);
            // Feeds four lines past the text, as ESC d 4 does on the receipt printers.
            sunmiService.lineWrap(4, callback);
            result.put("CODE", "0");
            result.put("MSG", "Done!!");
        } catch (Exception e) {
            result.put("CODE", "1");
            result.put("MSG", "Sunmi printer : " + messageOf(e));
        }
        return result;
    }

    /** The test page on the HK716's printer, through the bound HK716 service. */
    public HashMap<String, String> TestPrint_HK716() {
        HashMap<String, String> result = new HashMap<>();
        hk716Api api = HK716Defines.hk716ApiHandler;
        if (api == null) {
            result.put("CODE", "1");
            result.put("MSG", "The HK716 service is not connected.");
            return result;
        }
        try {
            // The four newlines feed the paper. Any status other than 0 is reported as is.
            int status = api.getPrinter().printText(testText("HK716") + "\n\n\n\n");
            if (status == 0) {
                result.put("CODE", "0");
                result.put("MSG", "Done!!");
            } else {
                result.put("CODE", "1");
                result.put("MSG", "HK716 printer error " + status);
            }
        } catch (Exception e) {
            result.put("CODE", "1");
            result.put("MSG", "HK716 printer : " + messageOf(e));
        }
        return result;
    }

    //endregion

    //region [Android print framework: web and A4]

    /** The logo on an A4 page, through Android's print framework (which prints only from an Activity). */
    public HashMap<String, String> testPrint_Web(Bitmap bmp) {
        HashMap<String, String> result = new HashMap<>();
        try {
            // CODE "0" means the job was handed to the print framework, not that anything came
            // out.
            PrintJob job = print("Printer test", new PrintDocumentAdapter() {
                private PrintAttributes attributes;

                @Override
                public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback layoutCallback, Bundle extras) {
                    // Kept for onWrite, which builds the PDF at the page size and margins chosen
                    // here.
                    attributes = newAttributes;
                    if (cancellationSignal.isCanceled()) {
                        layoutCallback.onLayoutCancelled();
                        return;
                    }
                    // true tells the framework the layout changed, so it asks for a fresh write.
                    layoutCallback.onLayoutFinished(new PrintDocumentInfo.Builder("printer_test.pdf")
                            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                            .setPageCount(1)
                            .build(), true);
                }

                @Override
                public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback writeCallback) {
                    PrintedPdfDocument pdf = new PrintedPdfDocument(context, attributes);
                    try {
                        PdfDocument.Page page = pdf.startPage(0);
                        Canvas canvas = page.getCanvas();
                        Rect area = page.getInfo().getContentRect();
                        // The logo keeps its shape, at most the page's width, at the top centre.
                        float scale = Math.min(1f, (float) area.width() / bmp.getWidth());
                        int width = Math.round(bmp.getWidth() * scale);
                        int height = Math.round(bmp.getHeight() * scale);
                        int left = area.left + (area.width() - width) / 2;
                        // Drawn at the top of the content area, centred across its width.
                        canvas.drawBitmap(bmp, null, new Rect(left, area.top, left + width, area.top + height), null);
                        pdf.finishPage(page);
                        try (FileOutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
                            pdf.writeTo(out);
                        }
                        // The document has a single page, so every requested range is covered.
                        writeCallback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                    } catch (IOException e) {
                        writeCallback.onWriteFailed(e.getMessage());
                    } finally {
                        // Closed on both success and failure.
                        pdf.close();
                    }
                }
            });
            if (job == null) {
                result.put("CODE", "1");
                result.put("MSG", "Printing is not available on this device.");
            } else {
                result.put("CODE", "0");
                result.put("MSG", "Done!!");
            }
        } catch (Exception e) {
            result.put("CODE", "1");
            result.put("MSG", messageOf(e));
        }
        return result;
    }

    /**
     * Hands the file (a PDF) to Android's print framework; the user picks the printer there. Only the
     * file is printed.
     */
    public void Print_File(String path, Bitmap bmp) {
        File file = new File(path);
        PrintJob job = print(file.getName(), new PrintDocumentAdapter() {
            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback layoutCallback, Bundle extras) {
                if (cancellationSignal.isCanceled()) {
                    layoutCallback.onLayoutCancelled();
                    return;
                }
                // No page count is given, so the framework treats it as unknown.
                layoutCallback.onLayoutFinished(new PrintDocumentInfo.Builder(file.getName())
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                        .build(), true);
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback writeCallback) {
                // The whole file is copied whatever pages were asked for. The file is read only
                // when the user confirms, so it must still exist then.
                try (InputStream in = new FileInputStream(file);
                     OutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                    writeCallback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                } catch (IOException e) {
                    writeCallback.onWriteFailed(e.getMessage());
                }
            }
        });
        // Unlike testPrint_Web, this throws rather than returning a code.
        if (job == null) {
            throw new IllegalStateException("Printing is not available on this device.");
        }
    }

    /** PrintManager.print, which gives no job when the device has no print service. */
    private PrintJob print(String jobName, PrintDocumentAdapter adapter) {
        PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        if (printManager == null) {
            return null;
        }
        // Null attributes let the framework and the user choose paper and layout.
        return printManager.print(jobName, adapter, null);
    }

    //endregion

    //region [Connections]

    private void sendToNetwork(String host, int port, byte[] data) throws IOException {
        // The bytes are written and the socket is closed; no reply is read.
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, port), TIMEOUT);
            socket.setSoTimeout(TIMEOUT);
            OutputStream out = socket.getOutputStream();
            out.write(data);
            out.flush();
        }
    }

    private void sendToBluetooth(String macAddress, byte[] data) throws IOException {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        if (adapter == null) {
            throw new IOException("This device has no Bluetooth.");
        }
        // A malformed MAC address throws here, and the caller's catch answers it.
        BluetoothDevice device = adapter.getRemoteDevice(macAddress);
        try (BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SPP_UUID)) {
            // Blocks until connected or failed.
            socket.connect();
            OutputStream out = socket.getOutputStream();
            out.write(data);
            out.flush();
        }
    }

    /** Bulk transfer to the device's first bulk OUT endpoint; the app must hold the USB permission. */
    private void sendToUsb(UsbDevice device, byte[] data) throws IOException {
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (!manager.hasPermission(device)) {
            throw new IOException("No permission to use " + device.getDeviceName() + ".");
        }
        UsbInterface usbInterface = null;
        UsbEndpoint endpoint = null;
        // Takes the first interface that has a bulk OUT endpoint; the outer loop stops once one is
        // found.
        for (int i = 0; i < device.getInterfaceCount() && endpoint == null; i++) {
            UsbInterface candidate = device.getInterface(i);
            for (int j = 0; j < candidate.getEndpointCount(); j++) {
                UsbEndpoint ep = candidate.getEndpoint(j);
                if (ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && ep.getDirection() == UsbConstants.USB_DIR_OUT) {
                    usbInterface = candidate;
                    endpoint = ep;
                    break;
                }
            }
        }
        if (endpoint == null) {
            throw new IOException(device.getDeviceName() + " has no printer output.");
        }
        UsbDeviceConnection connection = manager.openDevice(device);
        if (connection == null) {
            throw new IOException("Cannot open " + device.getDeviceName() + ".");
        }
        try {
            // true detaches a kernel driver that holds the interface.
            if (!connection.claimInterface(usbInterface, true)) {
                throw new IOException("Cannot claim " + device.getDeviceName() + ".");
            }
            int sent = 0;
            while (sent < data.length) {
                // Sent in chunks of at most 16384 bytes, each limited by TIMEOUT. For example
                // 40000 bytes go as 16384, 16384 and 7232. A negative result aborts the send.
                int n = connection.bulkTransfer(endpoint, data, sent, Math.min(16384, data.length - sent), TIMEOUT);
                if (n < 0) {
                    throw new IOException("Sending to " + device.getDeviceName() + " failed.");
                }
                sent += n;
            }
            connection.releaseInterface(usbInterface);
        } finally {
            // The connection is closed on every path, failures included.
            connection.close();
        }
    }

    //endregion

    private static String testText(String printer) {
        return "PRINTER TEST\n" + printer + "\n" + now() + "\n";
    }

    private static String now() {
        // Locale.ROOT keeps the digits ASCII, which the ASCII-encoded pages need. The time is in
        // the device's time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static String messageOf(Exception e) {
        // Some exceptions carry no message; toString then gives at least the class name.
        return e.getMessage() != null ? e.getMessage() : e.toString();
    }
}
