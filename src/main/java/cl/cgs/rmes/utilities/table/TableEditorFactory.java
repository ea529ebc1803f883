/*
 * Hands out table cell editors and renderers and caches them, so every request with the same
 * alignment, or the same combo key, returns the same instance. Label, check and text components
 * are created on the first request for each alignment; combo editors are registered up front
 * through addCombos and looked up by ComboBean key, while one combo renderer is shared by all
 * callers.
 */
package cl.cgs.rmes.utilities.table;

import java.util.HashMap;
import java.util.Map;

import javax.swing.SwingConstants;

/**
 * Entrega y reutiliza los editores de una tabla: uno por alineacion y un combo por clave de
 * ComboBean.
 */
public class TableEditorFactory {

    /**
     * Keyed by the SwingConstants alignment value, with one instance per alignment.
     */
    private final Map<Integer, LabelCellRenderer> labels = new HashMap<Integer, LabelCellRenderer>();
    private final Map<Integer, CheckCellEditor> checks = new HashMap<Integer, CheckCellEditor>();
    private final Map<Integer, TextCellEditor> texts = new HashMap<Integer, TextCellEditor>();
    /**
     * Filled only by addCombos; a bean whose key is already present replaces the earlier editor.
     */
    private final Map<String, ComboCellEditor> combos = new HashMap<String, ComboCellEditor>();
    private ComboCellRenderer comboRenderer;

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

    public CheckCellEditor getCheck() {
        return getCheck(SwingConstants.CENTER);
    }

    public CheckCellEditor getCheck(int align) {
        CheckCellEditor cce = checks.get(align);
        if (cce == null) {
            cce = new CheckCellEditor(align);
            checks.put(align, cce);
        }
        return cce;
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

    public void addCombos(ComboBean[] beans) {
        for (ComboBean bean : beans) {
            combos.put(bean.getKey(), new ComboCellEditor(bean));
        }
    }

    /**
     * Returns null for a key never registered through addCombos.
     */
    public ComboCellEditor getCombo(String key) {
        return combos.get(key);
    }

    /**
     * Created on first call and then shared; it is not tied to any combo key.
     */
    public ComboCellRenderer getCombo() {
        if (comboRenderer == null) {
            comboRenderer = new ComboCellRenderer();
        }
        return comboRenderer;
    }
}
