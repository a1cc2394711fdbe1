/*
 * Turns one order's print data into an ESC/POS byte sequence and sends copies of it to a printer.
 * Both entry points build the ticket once with buildTicket and then write those same bytes
 * printNum times. netPrint does the socket work on a new thread and returns at once, so the caller
 * gets no result or error back. bluetoothPrint writes on the calling thread through a service the
 * caller must already have connected.
 */
package com.norsalia.shop.activitys.printer;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.btprinter.BluetoothService;
import com.norsalia.shop.beans.PrintDataResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.Charset;

/**
 * 打印订单小票（ESC/POS）：网络打印机走 TCP，蓝牙打印机走 BluetoothService。
 * Sends no message to the handler (MyReceiver treats 0 and -1 as its own).
 */
public class PrintTools {

    private static final String TAG = "PrintTools";
    /**
     * In milliseconds, and applied only to connect: an unreachable printer gives up after 5 s,
     * while writes get no timeout from this code.
     */
    private static final int CONNECT_TIMEOUT = 5000;

    /**
     * 网络打印：在新线程里连接 ip:port，发送 printNum 份小票
     */
    public void netPrint(Context context, PrintDataResult.PrintDataBean data, final String ip, final String port,
                         final int printNum, Handler handler) {
        // Built on the calling thread before the worker starts, so data is read only here and the
        // thread sees just the finished bytes.
        final byte[] ticket = buildTicket(data);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Socket socket = new Socket();
                try {
                    // A non-numeric port throws NumberFormatException, which the catch below
                    // treats like an I/O failure; in that case nothing is printed.
                    socket.connect(new InetSocketAddress(ip, Integer.parseInt(port)), CONNECT_TIMEOUT);
                    OutputStream out = socket.getOutputStream();
                    // A printNum of 0 or less writes nothing, but the connection is still opened
                    // and closed.
                    for (int i = 0; i < printNum; i++) {
                        out.write(ticket);
                    }
                    out.flush();
                } catch (IOException | NumberFormatException e) {
                    // Failures are only logged; the caller is never told that printing failed.
                    Log.e(TAG, "net print failed", e);
                } finally {
                    try {
                        // Runs from finally, so the socket is closed whether connect succeeded,
                        // writing failed, or the port could not be parsed.
                        socket.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }).start();
    }

    /**
     * 蓝牙打印：通过已连接的 service 发送 printNum 份小票
     */
    public void bluetoothPrint(Context context, PrintDataResult.PrintDataBean data, BluetoothService service,
                               int printNum, Handler handler) {
        byte[] ticket = buildTicket(data);
        // Each copy is passed to service.write separately; a printNum of 0 or less sends nothing.
        for (int i = 0; i < printNum; i++) {
            service.write(ticket);
        }
    }

    /**
     * ESC @ (init), the ticket lines in GBK, a few line feeds, GS V 1 (cut).
     */
    private byte[] buildTicket(PrintDataResult.PrintDataBean data) {
        StringBuilder sb = new StringBuilder();
        // The empty label makes the shop name print alone on its line; like every line here, it is
        // skipped when the value is empty.
        line(sb, "", data.getShopName());
        line(sb, "订单号：", data.getOrderCode());
        line(sb, "下单时间：", data.getCreateTime());
        sb.append("--------------------------------\n");
        // Each good becomes one line; for example, name Tea, count 2 and price 8 give "Tea x2 8".
        for (PrintDataResult.PrintDataBean.GoodsBean goods : data.getGoodsList()) {
            sb.append(goods.getGoodsName()).append(" x").append(goods.getGoodsNum())
                    .append(" ").append(goods.getGoodsPrice()).append("\n");
        }
        sb.append("--------------------------------\n");
        line(sb, "合计：", data.getTotalAmount());
        line(sb, "地址：", data.getAddress());
        line(sb, "备注：", data.getRemark());
        // Blank lines before the cut command leave space below the last text line.
        sb.append("\n\n\n\n");

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Sent ahead of the text, so settings left by an earlier job are reset before this ticket
        // prints.
        out.write(0x1B);
        out.write(0x40);
        // The text is encoded in GBK, so the printer must read GBK; characters GBK cannot map
        // become the charset's replacement byte.
        byte[] text = sb.toString().getBytes(Charset.forName("GBK"));
        out.write(text, 0, text.length);
        out.write(0x1D);
        out.write(0x56);
        // In ESC/POS the byte after GS V selects the cut mode, and 1 requests a partial cut.
        out.write(1);
        return out.toByteArray();
    }

    // 空值不打印该行
    private void line(StringBuilder sb, String label, String value) {
        // TextUtils.isEmpty treats null and "" alike, so a missing field drops its label along
        // with the value.
        if (!TextUtils.isEmpty(value)) {
            sb.append(label).append(value).append("\n");
        }
    }
}
