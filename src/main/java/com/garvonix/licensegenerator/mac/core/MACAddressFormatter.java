package com.garvonix.licensegenerator.mac.core;

import java.text.ParseException;

/**
 * Lee y escribe direcciones MAC en el texto de las licencias: seis pares hexadecimales separados
 * por '-' o ':' (por ejemplo 00-1A-2B-3C-4D-5E).
 */
public class MACAddressFormatter {

    private static final MACAddressFormatter instance = new MACAddressFormatter();

    private MACAddressFormatter() {
    }

    public static MACAddressFormatter getInstance() {
        return instance;
    }

    public MACAddress parse(String text) throws ParseException {
        if (text == null) {
            throw new ParseException("MAC nula", 0);
        }
        String[] parts = text.trim().split("[-:]");
        if (parts.length != 6) {
            throw new ParseException("MAC invalida: " + text, 0);
        }
        byte[] bytes = new byte[6];
        for (int i = 0; i < parts.length; i++) {
            if (parts[i].length() != 2) {
                throw new ParseException("MAC invalida: " + text, i * 3);
            }
            try {
                bytes[i] = (byte) Integer.parseInt(parts[i], 16);
            } catch (NumberFormatException e) {
                throw new ParseException("MAC invalida: " + text, i * 3);
            }
        }
        return new MACAddress(bytes);
    }

    public String format(MACAddress mac) {
        byte[] bytes = mac.getBytes();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append('-');
            }
            sb.append(String.format("%02X", bytes[i] & 0xFF));
        }
        return sb.toString();
    }
}
