/*
 * Gathers the bytes written into a buffer and hands them to MainOutput.addLine as one text
 * whenever a newline byte arrives or flush is called. The bytes are decoded with the platform's
 * default charset.
 */
package cl.cgs.rmes.main;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * Stream that hands what is written to the MainOutput one line at a time.
 */
public class MainOutputStream extends OutputStream {

    private final MainOutput output;
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public MainOutputStream(MainOutput output) {
        this.output = output;
    }

    @Override
    public synchronized void write(int b) {
        buffer.write(b);
        // The newline byte stays in the buffer, so each text handed on ends with its line break.
        if (b == '\n') {
            flush();
        }
    }

    @Override
    public synchronized void flush() {
        // An empty buffer adds nothing, so repeated flushes post no empty texts. A flush before
        // the newline hands on a partial line.
        if (buffer.size() > 0) {
            output.addLine(new String(buffer.toByteArray(), Charset.defaultCharset()));
            buffer.reset();
        }
    }

    @Override
    public void close() {
        flush();
    }
}
