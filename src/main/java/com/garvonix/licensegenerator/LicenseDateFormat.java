package com.garvonix.licensegenerator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formato de las fechas de creacion y expiracion escritas en las licencias.
 */
public class LicenseDateFormat {

    private static final String PATTERN = "dd/MM/yyyy";

    private final SimpleDateFormat format;

    private LicenseDateFormat() {
        format = new SimpleDateFormat(PATTERN);
        format.setLenient(false);
    }

    /**
     * SimpleDateFormat no es seguro entre hilos, por eso cada llamada entrega su propia instancia.
     */
    public static LicenseDateFormat getInstance() {
        return new LicenseDateFormat();
    }

    public String format(Date date) {
        return format.format(date);
    }

    public Date parse(String text) throws ParseException {
        return format.parse(text);
    }
}
