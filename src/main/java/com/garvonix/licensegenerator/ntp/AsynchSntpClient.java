package com.garvonix.licensegenerator.ntp;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Date;

/**
 * Cliente SNTP (RFC 4330) que consulta la hora al servidor NTP indicado en la licencia, con un
 * tiempo maximo de espera para no bloquear el inicio.
 */
public class AsynchSntpClient {

    private static final int NTP_PORT = 123;
    private static final int TIMEOUT_MS = 5000;
    /** Segundos entre 1900-01-01 (epoca NTP) y 1970-01-01 (epoca Java). */
    private static final long OFFSET_1900_TO_1970 = 2208988800L;

    private AsynchSntpClient() {
    }

    /**
     * @throws IOException si el servidor no existe, no responde a tiempo o su respuesta no es valida
     */
    public static Date getNTPDate(String server) throws IOException {
        byte[] buffer = new byte[48];
        buffer[0] = 0x1B; // LI = 0, VN = 3, Mode = 3 (cliente)
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(TIMEOUT_MS);
            InetAddress address = InetAddress.getByName(server);
            socket.send(new DatagramPacket(buffer, buffer.length, address, NTP_PORT));
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            if (response.getLength() < 48) {
                throw new IOException("Respuesta NTP incompleta de " + server);
            }
        }
        int mode = buffer[0] & 0x7;
        int stratum = buffer[1] & 0xFF;
        if (mode != 4 || stratum == 0) {
            throw new IOException("Respuesta NTP invalida de " + server);
        }
        // Transmit timestamp: bytes 40..47 (segundos y fraccion)
        long seconds = readUnsigned32(buffer, 40);
        long fraction = readUnsigned32(buffer, 44);
        long millis = (seconds - OFFSET_1900_TO_1970) * 1000L + (fraction * 1000L) / 0x100000000L;
        return new Date(millis);
    }

    private static long readUnsigned32(byte[] b, int off) {
        return ((long) (b[off] & 0xFF) << 24) | ((long) (b[off + 1] & 0xFF) << 16) | ((long) (b[off + 2] & 0xFF) << 8) | (b[off + 3] & 0xFF);
    }
}
