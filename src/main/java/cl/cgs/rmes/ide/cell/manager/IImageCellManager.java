package cl.cgs.rmes.ide.cell.manager;

import cl.cgs.rmes.ide.cell.formatter.IImageCellFormatter;

/**
 * Cell manager whose cells are shown as images.
 */
public interface IImageCellManager extends ICellManager {

    /**
     * Narrows the formatter to the image kind. Call init before reading its getters.
     */
    IImageCellFormatter getFormatter();
}
