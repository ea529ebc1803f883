/*
 * A read-only JEditorPane tied to one HTMLEditorKit. CSS rules added through addCssRules go into
 * that kit's style sheet, which is used to render pages loaded through setHtmlContext. By default,
 * HTMLEditorKit's style sheet is shared by all HTMLEditorKit instances, so added rules can reach
 * other HTML panes as well.
 */
package cl.cgs.rmes.utilities.components.form;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

/**
 * Visor de HTML de solo lectura, con reglas CSS propias.
 */
public class HtmlEditorKit extends JEditorPane {

    private static final long serialVersionUID = 1L;

    private final HTMLEditorKit kit = new HTMLEditorKit();

    public HtmlEditorKit() {
        setEditable(false);
        setEditorKit(kit);
    }

    /**
     * Agrega las reglas CSS leidas (UTF-8); sin hoja (null) no hace nada.
     */
    public void addCssRules(InputStream css) throws IOException {
        if (css == null) {
            return;
        }
        StyleSheet styleSheet = kit.getStyleSheet();
        // try-with-resources closes the reader, and with it the given stream, so the stream cannot
        // be read again afterwards.
        try (Reader reader = new InputStreamReader(css, StandardCharsets.UTF_8)) {
            styleSheet.loadRules(reader, null);
        }
    }

    /**
     * A null URL is turned into an IOException, so callers handle it the same way as a load
     * failure thrown by setPage.
     */
    public void setHtmlContext(URL html) throws IOException {
        if (html == null) {
            throw new IOException("Pagina de ayuda no encontrada");
        }
        setPage(html);
    }
}
