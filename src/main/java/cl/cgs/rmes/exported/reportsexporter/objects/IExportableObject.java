package cl.cgs.rmes.exported.reportsexporter.objects;

/**
 * A part of an exported report: a table, an image or a text.
 */
public interface IExportableObject {

    /**
     * Horizontal place of an object in the HTML and PDF layouts.
     */
    enum AlignMentHorizontalHTML {
        LEFT, CENTER, RIGHT
    }

    /**
     * The name the object is shown with, e.g. a table's title; empty for objects without one.
     */
    default String getName() {
        // Tables, images and texts override this; any other object gets the empty name.
        return "";
    }
}
