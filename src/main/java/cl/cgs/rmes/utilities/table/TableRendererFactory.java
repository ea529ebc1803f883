/*
 * Caches table cell components per alignment, creating each on its first request and returning
 * that same instance afterwards: label and check renderers, text editors and a single combo
 * renderer. The no-argument getters use left alignment for labels and text and center for checks.
 */
package cl.cgs.rmes.utilities.table;

import java.util.HashMap;
import java.util.Map;

import javax.swing.SwingConstants;

/**
 * Entrega y reutiliza los renderers de una tabla, uno por alineacion.
 */
public class TableRendererFactory {

    private final Map<Integer, LabelCellRenderer> labels = new HashMap<Integer, LabelCellRenderer>();
    private final Map<Integer, CheckCellRenderer> checks = new HashMap<Integer, CheckCellRenderer>();
    /**
     * Holds TextCellEditor instances built without a converter, so cell values are shown through
     * toString.
     */
    private final Map<Integer, TextCellEditor> texts = new HashMap<Integer, TextCellEditor>();
    private ComboCellRenderer combo;

    public LabelCellRenderer getLabel() {
        return getLabel(SwingConstants.LEFT);
    }

    public LabelCellRenderer getLabel(int align) {
        LabelCellRenderer lcr = labels.get(align);
        if (lcr == null) {
            lcr = new LabelCellRenderer(null, align);
            labels.put(align, lcr);
        }
        return lcr;
    }

    public CheckCellRenderer getCheck() {
        return getCheck(SwingConstants.CENTER);
    }

    public CheckCellRenderer getCheck(int align) {
        CheckCellRenderer ccr = checks.get(align);
        if (ccr == null) {
            ccr = new CheckCellRenderer(align);
            checks.put(align, ccr);
        }
        return ccr;
    }

    public TextCellEditor getText() {
        return getText(SwingConstants.LEFT);
    }

    public TextCellEditor getText(int align) {
        TextCellEditor tce = texts.get(align);
        if (tce == null) {
            tce = new TextCellEditor(null, align);
            texts.put(align, tce);
        }
        return tce;
    }

    /**
     * Created on first call and shared by every caller afterwards.
     */
    public ComboCellRenderer getCombo() {
        if (combo == null) {
            combo = new ComboCellRenderer();
        }
        return combo;
    }
}
