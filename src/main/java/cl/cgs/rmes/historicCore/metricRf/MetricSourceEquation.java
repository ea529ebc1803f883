/*
 * Holds one parsed KPI formula as signed numerator and denominator term sets plus an indefinition,
 * and evaluates it against a shared map of values keyed by unsigned names. Evaluation sums the
 * signed terms of each part, divides, and falls back to the indefinition when the denominator sums
 * to zero. The result is written back into the map, so any equation that refers to another KPI
 * must be evaluated after it.
 */
package cl.cgs.rmes.historicCore.metricRf;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * <pre>
 * Cada fórmula define un ecuación para calcular un
 * KPI específico con el patrón:
 * KPI = numerador / denominador | indefinicion
 *
 * Observaciones:
 * 1.- Cada valor o variable debe estar precedida del signo + o -,
 *     y se separan con ';', así por ejemplo:
 *     TPOS = +TCAL ; -TNP ; -TI2 / +TCALEF | +0
 *
 * 2.- Los valores pueden ser variables o escalares, por ejemplo +1.
 *
 * 3.- La indefinicion es el valor usado cuando el denominador es 0,
 *     y se expresa sólo como +/-[valor] o +/-[variable].
 * </pre>
 */
public class MetricSourceEquation
{
  public static final int TIME = 0;
  public static final int COUNT = 1;
  private String kpi;
  /**
   * Terms keep their sign, such as "+TCAL"; the value map is looked up with the name that follows
   * the first character.
   */
  private Set<String> numSet = new HashSet<>();
  private Set<String> denSet = new HashSet<>();
  private String indefinition;
  private boolean basicKpi = false;
  private double value = 0;

  public MetricSourceEquation()
  {
  }

  /**
   * Stores the given set itself rather than a copy, marks the equation as basic, and leaves the
   * denominator empty.
   */
  public MetricSourceEquation(String kpi, Set<String> numeradorSet)
  {
    this.kpi = kpi;
    this.numSet = numeradorSet;
    basicKpi = true;
  }

  public String getKpi()
  {
    return kpi;
  }

  public void setKpi(String kpi)
  {
    this.kpi = kpi;
  }

  public Set<String> getNumSet()
  {
    return numSet;
  }

  public void setNumSet(Set<String> numSet)
  {
    this.numSet = numSet;
  }

  public Set<String> getDenSet()
  {
    return denSet;
  }

  public void setDenSet(Set<String> denSet)
  {
    this.denSet = denSet;
  }

  public String getIndefinition()
  {
    return indefinition;
  }

  public void setIndefinition(String indefinition)
  {
    this.indefinition = indefinition;
  }

  public double getValue()
  {
    return value;
  }

  public void setValue(double value)
  {
    this.value = value;
  }

  public boolean isBasicKpi()
  {
    return basicKpi;
  }

  public void setBasicKpi(boolean basicKpi)
  {
    this.basicKpi = basicKpi;
  }

  /**
   * Joins the terms with ';' in set iteration order, so the printed order may differ from the
   * source text.
   */
  private String formatPart(Set<String> part)
  {
    if (part == null || part.isEmpty())
    {
      return "";
    }
    StringBuilder sb = new StringBuilder();
    for (String var : part)
    {
      sb.append(var).append(";");
    }
    sb.deleteCharAt(sb.length() - 1);
    return sb.toString();
  }

  /**
   * Example: numerator {"+TCAL","-TNP"} with TCAL=100 and TNP=20 gives 80. A denominator
   * {"+TCALEF"} with TCALEF=0 triggers the indefinition, so "+0" yields 0 and "-TCAL" would yield
   * -100.
   */
  public double calculate(Map<String, Double> kpiToValue)
  {
    double num = calculateFormulaPart(getNumSet(), kpiToValue);
    double den = calculateFormulaPart(getDenSet(), kpiToValue);
    double val;

    if (den == 0)  // indefinicion
    {
      String variable = getIndefinition();
      // The sign is read from the first character; any character other than '+' is treated as
      // negation.
      char pre = variable.charAt(0);
      String var = variable.substring(1);
      Double v = kpiToValue.get(var);
      if (v == null)
      {
        try
        {
          v = Double.parseDouble(var);
        }
        catch (NumberFormatException e)
        {
          throw new RuntimeException("Se esperaba un numero", e);
        }
      }
      val = pre == '+' ? v.doubleValue() : -(v.doubleValue());
    }
    else
    {
      val = num / den;
    }
    kpiToValue.put(getKpi(), val); // Importante para resultados que depende de resultados previos
    return val;
  }

  /**
   * Evaluates the same way as calculate, but also returns the raw sums as {value, numerator,
   * denominator}.
   */
  public double[] calculateAll(Map<String, Double> kpiToValue)
  {
    double num = calculateFormulaPart(getNumSet(), kpiToValue);
    double den = calculateFormulaPart(getDenSet(), kpiToValue);
    double val;

    if (den == 0)  // indefinicion
    {
      String variable = getIndefinition();
      char pre = variable.charAt(0);
      String var = variable.substring(1);
      Double v = kpiToValue.get(var);
      if (v == null)
      {
        try
        {
          v = Double.parseDouble(var);
        }
        catch (NumberFormatException e)
        {
          throw new RuntimeException("Se esperaba un numero", e);
        }
      }
      val = pre == '+' ? v.doubleValue() : -(v.doubleValue());
    }
    else
    {
      val = num / den;
    }
    kpiToValue.put(getKpi(), val); // Importante para resultados que depende de resultados previos
    return new double[]
    {
      val,
      num,
      den
    };
  }

  /**
   * A name found in the map is used before the text is tried as a number, and a term that is
   * neither raises a RuntimeException. An empty set sums to 0.
   */
  private double calculateFormulaPart(Set<String> variables, Map<String, Double> kpiToValue)
  {
    double val = 0d;
    for (String variable : variables)
    {
      String var = variable.substring(1);

      if (kpiToValue.get(var) != null) // ver variables ya escritas
      {
        if (variable.charAt(0) == '+')
        {
          val += kpiToValue.get(var);
        }
        else
        {
          val -= kpiToValue.get(var);
        }
      }
      else
      {
        try
        {
          double number = Double.parseDouble(var);
          if (variable.charAt(0) == '+')
          {
            val += number;
          }
          else
          {
            val -= number;
          }
        }
        catch (NumberFormatException e)
        {
          throw new RuntimeException("Se esperaba una variable o numero:" + var);
        }
      }
    }
    return val;
  }

  /**
   * Copies the term sets into new HashSets, so changing the sets of the copy leaves this equation
   * unchanged.
   */
  public MetricSourceEquation duplicate()
  {
    MetricSourceEquation duplicate = new MetricSourceEquation();

    duplicate.kpi = this.kpi;
    duplicate.numSet = new HashSet<>(this.numSet);
    duplicate.denSet = new HashSet<>(this.denSet);
    duplicate.indefinition = this.indefinition;
    duplicate.basicKpi = this.basicKpi;
    duplicate.value = this.value;

    return duplicate;
  }

  /**
   * Prints "KPI : numerator / denominator | indefinition" on one line, ending with a newline.
   */
  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    sb.append(kpi).append(" : ")
            .append(formatPart(numSet))
            .append(" / ")
            .append(formatPart(denSet))
            .append(" | ")
            .append(indefinition)
            .append("\n");
    return sb.toString();
  }
}
