package cl.cgs.mrbd.sheetloader.plugin;

/**
 * Empty holder with only a no-argument constructor, and no fields or behavior.
 */
public class SheetLoaderData {
    public SheetLoaderData() {

    }
}
