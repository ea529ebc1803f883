/*
 * Empty interface implemented by POSLibrary and POSLibraryItem; POSLibraryLoader lists it among
 * its allowed classes.
 */
package cl.cgs.pos.ide.model.library;

public interface POSLibraryInterface {
}
