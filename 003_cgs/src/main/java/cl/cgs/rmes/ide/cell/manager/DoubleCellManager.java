/*
 * Builds the cell machinery for numeric columns by creating one DoubleCellFormatter from four
 * settings: decimals, percentual, alignment and whether to show the percent symbol. It then hands
 * that same formatter to a new renderer, editor, Excel exporter and XML exporter, so all five stay
 * consistent. Each shorter constructor fills the missing settings with defaults and delegates to
 * the four-argument one. The defaults are the user's decimals from
 * RmesNumberFormat.getUserDecimals(), JLabel.RIGHT alignment and no symbol.
 */
package cl.cgs.rmes.ide.cell.manager;

import cl.cgs.rmes.ide.cell.editor.DataCellEditor;
import cl.cgs.rmes.ide.cell.excel.DataExcelCellExporter;
import cl.cgs.rmes.ide.cell.formatter.DoubleCellFormatter;
import cl.cgs.rmes.ide.cell.renderer.DataCellRenderer;
import cl.cgs.rmes.ide.cell.xml.DataXmlCellExporter;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import javax.swing.JLabel;
import javax.swing.table.TableCellRenderer;

/**
 * Clase que maneja todas las celdas que necesitan un formato numerico,
 * contiene su formateador, su renderizador, su editor, etc.
 */
public class DoubleCellManager extends ADataCellManager {

    /**
     * Only decimals can change after construction; the other three settings are fixed once the
     * constructor assigns them.
     */
    private int decimals;
    private boolean percentual;
    private int alignment;
    private boolean showPerSymbol;

    public DoubleCellManager(boolean percentual) {
        this(RmesNumberFormat.getUserDecimals(), percentual, JLabel.RIGHT, false);
    }

    public DoubleCellManager(boolean percentual, int alignment) {
        this(RmesNumberFormat.getUserDecimals(), percentual, alignment, false);
    }

    public DoubleCellManager(boolean percentual, boolean showPerSymbol) {
        this(RmesNumberFormat.getUserDecimals(), percentual, JLabel.RIGHT, showPerSymbol);
    }

    public DoubleCellManager(boolean percentual, int alignment, boolean showPerSymbol) {
        this(RmesNumberFormat.getUserDecimals(), percentual, alignment, showPerSymbol);
    }

    public DoubleCellManager(int decimals, boolean percentual) {
        this(decimals, percentual, JLabel.RIGHT, false);
    }

    public DoubleCellManager(int decimals, boolean percentual, int alignment) {
        this(decimals, percentual, alignment, false);
    }

    public DoubleCellManager(int decimals, boolean percentual, boolean showPerSymbol) {
        this(decimals, percentual, JLabel.RIGHT, showPerSymbol);
    }

    public DoubleCellManager(int decimals, boolean percentual, int alignment, boolean showPerSymbol) {
        this.decimals = decimals;
        this.percentual = percentual;
        this.alignment = alignment;
        this.showPerSymbol = showPerSymbol;
        // Must run after all four fields are set, because reload reads every one of them to build
        // the formatter.
        reload();
    }

    /**
     * Replaces only the renderer. A later setDecimals calls reload, which discards this renderer
     * for a new DataCellRenderer.
     */
    public void setRenderer(TableCellRenderer renderer) {
        this.renderer = renderer;
    }

    public int getDecimals() {
        return decimals;
    }

    /**
     * Rebuilds all five pieces so that the renderer, editor and exporters pick up the new decimal
     * count together.
     */
    public void setDecimals(int decimals) {
        this.decimals = decimals;
        reload();
    }

    /**
     * Being final, subclasses cannot override it, so the constructor's call never runs subclass
     * code on a half-built object.
     */
    public final void reload() {
        formatter = new DoubleCellFormatter(decimals, percentual, alignment, this.showPerSymbol);
        renderer = new DataCellRenderer(formatter);
        editor = new DataCellEditor(formatter);
        excelExporter = new DataExcelCellExporter(formatter);
        xmlExporter = new DataXmlCellExporter(formatter);
    }

    public boolean isPercentual() {
        return percentual;
    }
}
