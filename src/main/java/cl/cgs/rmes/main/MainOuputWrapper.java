/*
 * A print stream that copies every byte written through it to two places. The TeeStream sends each
 * write to the original stream first and then to a MainOutputStream, which gathers the bytes into
 * lines for the MainOutput console.
 */
package cl.cgs.rmes.main;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;

/**
 * Print stream that writes both to the original stream (System.out or System.err) and to the
 * MainOutput console.
 */
public class MainOuputWrapper extends PrintStream {

    public MainOuputWrapper(PrintStream original, MainOutput output) {
        // The true flag turns on the PrintStream's automatic flush, so text written with println
        // or a newline reaches both streams without an explicit flush.
        super(new TeeStream(original, new MainOutputStream(output)), true);
    }

    private static class TeeStream extends OutputStream {

        private final OutputStream first;
        private final OutputStream second;

        TeeStream(OutputStream first, OutputStream second) {
            this.first = first;
            this.second = second;
        }

        @Override
        public void write(int b) throws IOException {
            // The original stream is written first, so if it throws, the console gets no copy of
            // that byte.
            first.write(b);
            second.write(b);
        }

        @Override
        public void write(byte[] buf, int off, int len) throws IOException {
            first.write(buf, off, len);
            second.write(buf, off, len);
        }

        @Override
        public void flush() throws IOException {
            first.flush();
            second.flush();
        }
    }
}
