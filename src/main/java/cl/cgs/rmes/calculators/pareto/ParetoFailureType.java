/*
 * Pairs each FailureType with a chart color and two indicators, one for time and one for
 * micro-event count, created once per constant when the enum is initialised. The display code in
 * getPlotSymbol and toString is looked up from the tuple-type decorator on every call, so both
 * return the same text and follow whatever decorator the factory currently supplies. The static
 * get method maps a TupleType back to its constant with a linear scan.
 */
package cl.cgs.rmes.calculators.pareto;

import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.indicator.manager.MicroEventCountIndicator;
import cl.cgs.rmes.historicCore.indicator.manager.TimeIndicator;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.ide.chartThemes.color.MesColorFactory;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.decorators.RmesTupleTypeDecorator;
import cl.cgs.rmes.imported.tupleManagment.decorators.RmesTupleTypeDecoratorFactory;

import java.awt.Color;

/**
 * This enumeration expands FailureType with a chart color and time and count
 * indicators for each FailureType.
 *
 */
public enum ParetoFailureType {
   /**
    * Each constant passes its matching FailureType plus a color, taken either from the color
    * factory or given as a fixed RGB value.
    */
   MCI(FailureType.MCI, MesColorFactory.getBrownColor()),
   MCM(FailureType.MCM, MesColorFactory.getPurpleColor()),
   MCE(FailureType.MCE, MesColorFactory.getOrangeColor()),
   MCCTRL(FailureType.MCCTRL, MesColorFactory.getAzurite()),
   MCL(FailureType.MCL, MesColorFactory.CHARCOAL),
   MCH(FailureType.MCH, MesColorFactory.getGold()),
   MCV(FailureType.MCV, MesColorFactory.getPumice()),
   MCR(FailureType.MCR, MesColorFactory.getSandstone()),
   MCRF(FailureType.MCRF, MesColorFactory.getLightGreenColor()),
   MCG(FailureType.MCG, MesColorFactory.getGreencopperTint60()),
   MP(FailureType.MP, MesColorFactory.getBlueColor()),
   MCA(FailureType.MCA, new Color(200,0,200)),
   DONP(FailureType.DONP, MesColorFactory.RED),
   DO(FailureType.DO, MesColorFactory.GRAY),
   CP(FailureType.CP, MesColorFactory.NAVY),
   DCE(FailureType.DCE, MesColorFactory.getCyanColor()),
   DDL(FailureType.DDL, MesColorFactory.getTerracotaTint60()),
   PPP(FailureType.PPP, MesColorFactory.getAzuriteTint60()),
   MPO(FailureType.MPO, MesColorFactory.getCharcoalTint60()),
   MI(FailureType.MI, MesColorFactory.AQUA),
   PPR(FailureType.PPR, new Color(0,204,0)),
   OD(FailureType.OD, new Color(255,153,204)),
   ODNP(FailureType.ODNP, new Color(153,204,255)),
   DNC(FailureType.DNC, new Color(255,178,102)),
   MO(FailureType.MO, new Color(0,0,200)),
   MPC(FailureType.MPC, new Color(0,100,200)),
   MGP(FailureType.MGP, new Color(200,0,0)),
   EFF(FailureType.EFF, new Color(200,100,0)),
   ONP(FailureType.ONP, new Color(100,100,100)),
   DAAB(FailureType.DAAB, new Color(100,0,100)),
   DAAR(FailureType.DAAR, new Color(100,200,100)),
   MCO(FailureType.MCO, new Color(150,0,150)),
   DM(FailureType.DM, new Color(100,150,100)),
   RES(FailureType.RES, new Color(150,200,150))
   ;
   
   private FailureType type;
   private Color color;
   /**
    * Built in the constructor from the same FailureType; one instance per constant, shared by
    * every caller of getHourIndicator.
    */
   private IIndicator time;
   /**
    * Built in the constructor from the same FailureType; one instance per constant, shared by
    * every caller of getCountIndicator.
    */
   private IIndicator count;

   /**
    * Runs once per constant during enum initialisation, so both indicators are constructed for all
    * constants even if only some are used.
    */
   private ParetoFailureType(FailureType type, Color color) {
      this.type = type;
      this.color = color;
      time = new TimeIndicator(type);
      count = new MicroEventCountIndicator(type);
   }

   public String getPlotSymbol() {
      // The decorator is fetched on each call rather than stored, and is asked for the code of the
      // FailureType constant's name.
      RmesTupleTypeDecorator deco = RmesTupleTypeDecoratorFactory.get();
      return deco.getCode(type.name());
   }

   /**
    * @return the type
    */
   public FailureType getFailureType() {
      return type;
   }

   /**
    * @return the color
    */
   public Color getColor() {
      return color;
   }

   public IIndicator getHourIndicator() {
      return time;
   }

   public IIndicator getCountIndicator() {
      return count;
   }
   
   public static ParetoFailureType get(TupleType mtt){
      // Compares each constant's failure tuple type with mtt using equals and returns the first
      // match in declaration order; returns null when none matches, so callers must handle null.
      ParetoFailureType[] values = ParetoFailureType.values();
      for(ParetoFailureType pft: values){
         if(pft.getFailureType().getTupleType().equals(mtt))
            return pft;
      }
      return null;
   }

    public boolean isMc() {
        // Delegates to the wrapped FailureType's own classification.
        return type.isMc();
    }

    public boolean isMp() {
        // Delegates to the wrapped FailureType's own classification.
        return type.isMp();
    }
    
    @Override
    public String toString() {
        // Returns the same decorated code as getPlotSymbol, so converting a constant to a string
        // shows that code instead of the constant name.
        RmesTupleTypeDecorator deco = RmesTupleTypeDecoratorFactory.get();
        return deco.getCode(type.name());
    }

}
