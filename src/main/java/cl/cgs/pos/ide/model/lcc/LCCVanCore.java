/*
 * Computes VAN for one sampled usage, price and law by writing them into the container, passing it
 * to a single static LCCCalculator, then reading getVan; the container is changed in place.
 */
package cl.cgs.pos.ide.model.lcc;

public class LCCVanCore {

    private static LCCCalculator calculator = new LCCCalculator();

    public static double calculateVan (LCCDataContainer lccData, double usage, double price, double law) {
        lccData.setUserUtilizacion(usage);
        lccData.setUserPrecioVentaProducto(price);
        lccData.setUserLeyDelMineral(law);
        
        calculator.setData(lccData);
        return lccData.getVan();
    }
}
