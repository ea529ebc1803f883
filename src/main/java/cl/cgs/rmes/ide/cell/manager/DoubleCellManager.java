/*
 * Bundles the display, editing and export pieces for a numeric table column. They are built around
 * one shared DoubleCellFormatter. The decimals, percent mode, alignment and symbol flag are stored
 * here, and reload rebuilds the formatter, renderer, editor, Excel exporter and XML exporter from
 * them. Every piece therefore formats identically. The last constructor calls reload, and
 * setDecimals calls it again, so they never drift apart.
 */
package cl.cgs.rmes.ide.cell.manager;

import cl.cgs.rmes.ide.cell.editor.DataCellEditor;
import cl.cgs.rmes.ide.cell.excel.DataExcelCellExporter;
import cl.cgs.rmes.ide.cell.formatter.DoubleCellFormatter;
import cl.cgs.rmes.ide.cell.renderer.DataCellRenderer;
import cl.cgs.rmes.ide.cell.xml.DataXmlCellExporter;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public class DoubleCellManager extends ADataCellManager {

  private int decimals;
  private boolean percentual;
  private int alignment;
  private boolean showPerSymbol;

  public DoubleCellManager(boolean percentual) {
    this(RmesNumberFormat.getUserDecimals(), percentual, SwingConstants.RIGHT, false);
  }

  public DoubleCellManager(boolean percentual, int alignment) {
    this(RmesNumberFormat.getUserDecimals(), percentual, alignment, false);
  }

  public DoubleCellManager(boolean percentual, boolean showPerSymbol) {
    this(RmesNumberFormat.getUserDecimals(), percentual, SwingConstants.RIGHT, showPerSymbol);
  }
  
  public DoubleCellManager(boolean percentual, int alignment, boolean showPerSymbol) {
    this(RmesNumberFormat.getUserDecimals(), percentual, alignment, showPerSymbol);
  }

  public DoubleCellManager(int decimals, boolean percentual) {
    this(decimals, percentual, SwingConstants.RIGHT, false);
  }

  public DoubleCellManager(int decimals, boolean percentual, int alignment) {
    this(decimals, percentual, alignment, false);
  }

  public DoubleCellManager(int decimals, boolean percentual, boolean showPerSymbol) {
    this(decimals, percentual, SwingConstants.RIGHT, showPerSymbol);
  }
  
  public DoubleCellManager(int decimals, boolean percentual, int alignment, boolean showPerSymbol) {
    super();
    this.decimals = decimals;
    this.percentual = percentual;
    this.alignment = alignment;
    this.showPerSymbol = showPerSymbol;
    reload();
  }

  /**
   * Replaces only the renderer; the next reload, for example from setDecimals, discards it for a
   * new DataCellRenderer.
   */
  @Override
  public void setRenderer(TableCellRenderer renderer) {
    this.renderer = renderer;

  }

  public int getDecimals() {
    return decimals;
  }

  public void setDecimals(int decs) {
    // Reloads so every component picks up the new decimal count through one new formatter.
    decimals = decs;
    reload();
  }

  /**
   * Final, so the constructor's call cannot reach a subclass override before the subclass has been
   * set up.
   */
  @Override
  public final void reload() {
    formatter = new DoubleCellFormatter(decimals, percentual, alignment, showPerSymbol);
    renderer = new DataCellRenderer(formatter);
    editor = new DataCellEditor(formatter);
    excelExporter = new DataExcelCellExporter(formatter);
    xmlExporter = new DataXmlCellExporter(formatter);
   }

  public boolean isPercentual() {
    return percentual;
  }

  /**
   * The symbol flag is fixed at construction, since no setter exists for it.
   */
  public boolean showPerSymbol() {
    return showPerSymbol;
  }
}
