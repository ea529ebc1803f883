/*
 * Returns the suite's twenty-colour list. It starts with MesColorFactory's twelve palette colours
 * in their order, then adds azurite, sandstone and gray, then five 60% tints.
 */
package cl.cgs.rmes.ide.chartThemes.color;

import java.awt.Color;

/**
 * Palette of the suite's charts (one colour per failure type or series, in order).
 */
public final class SuiteColorFactory {

    private SuiteColorFactory() {
    }

    /**
     * A new array on each call, so callers may change it freely.
     */
    public static Color[] getFullColorList() {
        return new Color[] { MesColorFactory.BLUERMES, MesColorFactory.getOrangeColor(), MesColorFactory.GREEN,
                MesColorFactory.RED, MesColorFactory.PURPLE, MesColorFactory.BROWN, MesColorFactory.AQUA,
                MesColorFactory.getGold(), MesColorFactory.CHARCOAL, MesColorFactory.TEAL, MesColorFactory.NAVY,
                MesColorFactory.getLightGreenColor(), MesColorFactory.getAzurite(), MesColorFactory.getSandstone(),
                MesColorFactory.GRAY, MesColorFactory.getTerracotaTint60(), MesColorFactory.getGreencopperTint60(),
                MesColorFactory.getAzuriteTint60(), MesColorFactory.getCharcoalTint60(), MesColorFactory.PUMICETINT60 };
    }
}
