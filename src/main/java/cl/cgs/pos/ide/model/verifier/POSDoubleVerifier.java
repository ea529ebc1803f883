/*
 * Checks that a JTextField holds a number that parses with a set count of decimals and falls
 * inside a given range, and keeps the last accepted number for getValue after each verify call.
 */
package cl.cgs.pos.ide.model.verifier;

import cl.cgs.pos.ide.model.util.POSDoubleRange;
import cl.cgs.pos.ide.model.util.POSDoubleRangeFactory;
import cl.cgs.pos.ide.model.util.POSDoubleRangeType;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * Verifier de Double 
 */
public class POSDoubleVerifier extends InputVerifier {

    /**
     * Last number accepted by verify; null before any check and after an out-of-range value.
     */
    private Double value = null;
    private int decimals;
    private POSDoubleRange range;



    public POSDoubleVerifier() {
      this(2, POSDoubleRangeType.NO_LIMITS);
    }


    public POSDoubleVerifier(int decimals) {
      this(decimals, POSDoubleRangeType.NO_LIMITS);
    }

    public POSDoubleVerifier(int decimals, POSDoubleRangeType type) {
      this(decimals, POSDoubleRangeFactory.create(type));
    }

    public POSDoubleVerifier(int decimals, POSDoubleRange range) {

      // Only 0 to 10 decimals are accepted; the no-argument constructor uses 2 and no limits.
      if(decimals < 0 || decimals > 10) {
        throw new RuntimeException("Decimales fuera de rango: [0,10]");
      }

      this.decimals = decimals;
      this.range = range;

    }

    @Override
    public boolean verify(JComponent input) {

      if(!(input instanceof JTextField)) {
        throw new RuntimeException("La entrada debe ser de tipo JTextField");
      }

      try {

        JTextField field = (JTextField) input;
        String text = field.getText();
        double parsed = RmesNumberFormat.parse(decimals, text);

        if(range.isValueInRange(parsed)) {
          value = new Double(parsed);
          return true;
        } else {
          value = null;
          return false;
        }

      } catch (Exception ex) {
        // A parse error yields false but leaves value as the previous call set it.
        return false;
      }

    }

    public Double getValue() {
      return value;
    }

      
     
    
}
