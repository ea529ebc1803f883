package cl.cgs.rmes.utilities.components.rmestable;

import cl.cgs.rmes.utilities.components.rmestable.editor.RmesCellEditor;
import cl.cgs.rmes.utilities.components.rmestable.editor.RmesCellEditorText;
import cl.cgs.rmes.utilities.components.rmestable.renderer.RmesCellRenderer;
import cl.cgs.rmes.utilities.components.rmestable.renderer.RmesCellRendererCheck;
import cl.cgs.rmes.utilities.components.rmestable.renderer.RmesCellRendererLabel;
import cl.cgs.rmes.utilities.converter.StringConverter;

import java.util.HashMap;
import java.util.Map;

/**
 * Registro de renderers y editores de una tabla, por clave (nombre o indice de columna/fila). The
 * table models and columns look their renderer and editor up here on every cell.
 */
public class RmesTableRegister {

    /**
     * Columns built on this register look their renderer and their editor up under one key, so a
     * key registered in only one of the two gives a renderer without an editor, or an editor
     * without a renderer.
     */
    private final RenderRegister regRender = new RenderRegister();
    private final EditorRegister regEditor = new EditorRegister();

    public RenderRegister getRegRender() {
        return regRender;
    }

    public EditorRegister getRegEditor() {
        return regEditor;
    }

    /** Renderers by key. */
    public static class RenderRegister {

        /**
         * Keys are matched with equals and hashCode, so the name "3" and the index 3 are different
         * keys.
         */
        private final Map<Object, RmesCellRenderer> renderers = new HashMap<Object, RmesCellRenderer>();

        public RmesCellRendererLabel createLabel() {
            return new RmesCellRendererLabel();
        }

        /** Registers a new label renderer under the key and returns it for configuration. */
        public RmesCellRendererLabel putLabel(Object key) {
            RmesCellRendererLabel label = createLabel();
            // This replaces any renderer already under the key, and the one instance then draws
            // every cell with that key, so its settings apply to all of them.
            renderers.put(key, label);
            return label;
        }

        /** Registers a new check-box renderer under the key and returns it for configuration. */
        public RmesCellRendererCheck putCheck(Object key) {
            RmesCellRendererCheck check = new RmesCellRendererCheck();
            renderers.put(key, check);
            return check;
        }

        public RmesCellRenderer put(Object key, RmesCellRenderer renderer) {
            renderers.put(key, renderer);
            return renderer;
        }

        public RmesCellRenderer get(Object key) {
            // Null when nothing is under the key; the columns then fall back to their own label.
            return renderers.get(key);
        }
    }

    /** Editors by key. */
    public static class EditorRegister {

        private final Map<Object, RmesCellEditor> editors = new HashMap<Object, RmesCellEditor>();

        /** Registers a new text editor under the key and returns it for configuration. */
        public RmesCellEditorText putText(Object key) {
            // Every call builds a new editor with its own converter and text field.
            RmesCellEditorText editor = new RmesCellEditorText(new StringConverter());
            editors.put(key, editor);
            return editor;
        }

        public RmesCellEditor get(Object key) {
            return editors.get(key);
        }
    }
}
