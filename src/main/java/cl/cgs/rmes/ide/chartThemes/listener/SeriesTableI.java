package cl.cgs.rmes.ide.chartThemes.listener;

import cl.cgs.rmes.ide.chartThemes.dataset.MesSeriesI;

import javax.swing.table.TableModel;

/**
 * A table model whose rows are the series of a chart. It tells which columns switch a series'
 * visibility, its item labels and its points, and which column holds its colour; a column the
 * table does not have is given as -1.
 */
public interface SeriesTableI extends TableModel {

    /**
     * -1 when the table has no such column, so a caller must check for it before using the value
     * as a column index.
     */
    int getVisibleColumn();

    int getLabelVisibleColumn();

    int getPointsVisibleColumn();

    int getColorColumn();

    /**
     * The series shown in the given model row.
     */
    MesSeriesI getSerie(int rowIndex);
}
