package cl.cgs.rmes.ide.cell.formatter;

/**
 * Celda compuesta por un texto a la izquierda, una imagen y un texto a la derecha; cada parte puede
 * faltar (null).
 */
public interface IComplexCellFormatter {

    /**
     * Each getter may return null when that part of the cell is absent.
     */
    IDataCellFormatter getLeftFormatter();

    IImageCellFormatter getImageFormatter();

    IDataCellFormatter getRightFormatter();
}
