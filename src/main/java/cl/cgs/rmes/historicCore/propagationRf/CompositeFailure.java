/*
 * Represents a failure made of element failures that all share one interval. The elements are kept
 * ordered by a comparator on insertion. Total impact is the sum of the element impacts, while
 * interval, type and origin date are read from the first element. The impact setters lower the
 * total by rescaling every element in proportion, and refuse to raise it. split, cut, clone and
 * duplicate build new composites tied to a clone node. The shared-interval rule is checked in
 * addElement only; duplicate and clone fill their lists directly.
 */
package cl.cgs.rmes.historicCore.propagationRf;

import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.historicCore.PropagationConstants;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.ICompositeFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailureUnit;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.util.ElementComparator;
import cl.cgs.rmes.historicCore.util.HistoricUtilitiesRf;
import cl.cgs.rmes.historicCore.util.PropagationUtils;
import cl.cgs.rmes.utilities.DurationUtil;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class CompositeFailure implements ICompositeFailure, PropagationConstants
{
  protected List<IFailure> elements;
  protected IMesNode nodeOrigin;
  protected IMesNode nodeClon;

  public CompositeFailure(IMesNode origin)
  {
    // The clone node starts equal to the origin until setNodeClon or clone changes it.
    elements = new ArrayList<IFailure>(2);
    this.nodeOrigin = origin;
    nodeClon = nodeOrigin;
  }

  public void addElement(IFailure element)
  {
    addElement(element, ElementComparator.getInstance());
  }

  @Override
  public void addElements(List<? extends IFailure> elements)
  {
    for (IFailure e : elements)
    {
      addElement(e);
    }
  }

  /**
   * Agrega una falla elemento a la falla compuesta manteniendo el orden del comparador
   *
   * @param element
   */
  public void addElement(IFailure element, Comparator<IFailure> comparator)
  {
    // Validación de intervalos
    checkFailureOutOfRange(element);

    // The binary search assumes the list is already ordered by this same comparator, and calling
    // sort with another comparator breaks that assumption. A miss returns -(insertion point) - 1,
    // so -3 becomes index 2, and an equal element is inserted at the index that was found.
    int index = Collections.binarySearch(elements, element, comparator);
    if (index < 0)
    {
      index = -index - 1;
    }
    elements.add(index, element);
  }

  // Validación de intervalos
  // <editor-fold defaultstate="collapsed" desc="-- Validación de rango de falla --">
  private void checkFailureOutOfRange(IFailure f) throws RuntimeException
  {
    // The first element defines the range, and every later one must match both from and to
    // exactly. Example: a composite at [100,200] rejects an element at [100,250].
    if (elements != null && !elements.isEmpty())
    {
      int failureFrom = f.getFrom();
      int failureTo = f.getTo();
      int intervalFrom = getFrom();
      int intervalTo = getTo();

      if (failureFrom != intervalFrom || failureTo != intervalTo)
      {
        String m1 = "Falla fuera de rango compuesto";
        String msg = m1
                + ". [F]: "
                + RmesDateManager.toStr(f.getFrom(), f.getTo())
                + " - [R]: " + RmesDateManager.toStr(intervalFrom, intervalTo);

        throw new RuntimeException(msg);
      }
    }
  }
  // </editor-fold>

  public int getOrDate()
  {
    if (!elements.isEmpty())
    {
      // An empty composite throws instead of returning a date.
      return elements.get(0).getOrDate();
    }
    throw new RuntimeException("Falla compuesta sin elementos");
  }

  public ICompositeFailure duplicate()
  {
    // duplicate copies the elements but keeps the clone node reset to the origin by the
    // constructor.
    CompositeFailure comp = new CompositeFailure(nodeOrigin);
    for (IFailure f : elements)
    {
      comp.elements.add(f.duplicate());
    }
    return comp;
  }

  @Override
  public ICompositeFailure clone(IMesNode clonOrigin)
  {
    CompositeFailure comp = new CompositeFailure(nodeOrigin);
    comp.setNodeClon(clonOrigin);
    for (IFailure f : elements)
    {
      comp.elements.add(f.clone(clonOrigin));
    }
    return comp;
  }

  public double getImpact()
  {
    double result = 0;
    if (!elements.isEmpty())
    {
      for (IFailure fi : elements)
      {
        result += fi.getImpact();
      }
    }
    return result;
  }

  @Deprecated
  public void setImpact(double newImpAvail)
  {

    if (checkImpact(newImpAvail))
    {
      double oldImpAvail = getImpact();
      if (newImpAvail < oldImpAvail)
      // Falla compuesta: setImpact hace ajuste por tasa
      {
        for (IFailure fail : elements)
        {
          // The elements keep their shares. Example: elements of 6 and 4 (total 10) set to 5
          // become 3 and 2.
          double rate = fail.getImpact() / oldImpAvail;
          double impForAvail = newImpAvail * rate;
          fail.setImpact(impForAvail);
        }
      }
      else if (Math.abs(newImpAvail - oldImpAvail) > 0.0000001)
      // Sobreimpacto en disponibilidad
      {
        String msg = "SobreImpacto Avail. \nActual: "
                + oldImpAvail + ", Nuevo: " + newImpAvail;

        throw new RuntimeException(msg);
      }
    }
    else
    //Impacto es cero
    {
      // A value at or below the 0.0001 tolerance zeroes every element.
      for (IFailure fail : elements)
      {
        fail.setImpact(0);
      }
    }
  }

  /**
   * Obtiene el total en enteros del impacto
   *
   * @return int impInt
   */
  public int getImpactInt()
  {
    int result = 0;
    if (!elements.isEmpty())
    {
      for (IFailure fi : elements)
      {
        result += fi.getImpactInt();
      }
    }
    return result;
  }

  /**
   * Inyecta impacto pero de parte de enteros
   *
   * @param impactToSetInt: impacto a setear en segundos enteros
   */
  public void setImpactInt(int impactToSetInt)
  {
    if (impactToSetInt <= 0)
    // Impacto en cero
    {
      for (IFailure fail : elements)
      {
        fail.setImpactInt(0);
      }
    }
    else
    //Impacto es positivo
    {
      int actualImpactInt = getImpactInt();
      // Only a strict reduction is allowed, so setting the current integer total also throws.
      if (impactToSetInt >= actualImpactInt)
      // Sobreimpacto en disponibilidad
      {
        throw new RuntimeException(
                String.format(
                "El impacto a setear' %s' debe ser menor "
                + "al impacto actual '%s'", impactToSetInt, actualImpactInt));
      }
      else
      {
        for (IFailure fail : elements)
        {
          double rate = (double) fail.getImpactInt() / actualImpactInt;
          // Truncation can lose units. Example: 7 and 3 (total 10) set to 5 give 3.5 and 1.5,
          // stored as 3 and 1 for a total of 4.
          int newImpInt = (int) (impactToSetInt * rate);
          fail.setImpactInt(newImpInt);
        }
      }
    }
  }
  // Tolerancia para determinar si fallas tienen impacto no nulo

  private boolean checkImpact(double impact)
  {
    final double tol = 0.0001;
    final boolean positiveValue = impact > tol;
    final boolean positiveDiff = Math.abs(impact - tol) > 0.0000001;
    // True only when the impact exceeds 0.0001 and does not lie within 1e-7 of it.
    return positiveValue && positiveDiff;
  }

  public int getFrom()
  {
    if (elements != null && !elements.isEmpty())
    {
      return elements.get(0).getFrom();
    }
    else
    {
      // An empty composite reports Integer.MIN_VALUE for both ends, so its duration is 0.
      return Integer.MIN_VALUE;
    }
  }

  public int getTo()
  {
    if (elements != null && !elements.isEmpty())
    {
      return elements.get(0).getTo();
    }
    else
    {
      return Integer.MIN_VALUE;
    }
  }

  @Override
  public FailureType getType()
  {
    // Throws IndexOutOfBoundsException when there are no elements.
    return elements.get(0).getType();
  }

  public boolean isComposite()
  {
    return true;
  }

  // Ajusta el impact por rate
  public void scaleFailures(double rate)
  {
    for (IFailure f : elements)
    {
      f.scaleFailures(rate);
    }
  }

  // Implementación de métodos para ICompositeFailure
  // <editor-fold defaultstate="collapsed" desc="-- Implementación de métodos para ICompositeFailure --">
  @Override
  public int getElementCount()
  {
    return elements.size();
  }

  @Override
  public IFailure getElementAt(int i)
  {
    return elements.get(i);
  }

  @Override
  public ICompositeFailure split(int relToCut)
  {
    if (elements == null || elements.isEmpty())
    {
      String msg = "Intervalo de falla compuesta nulo al momento de splitear";
      throw new RuntimeException(msg);
    }

    if (relToCut > getTo())
    {
      String m1 = "Punto de corte fuera de rango";
      String msg = m1 + ": [F] [" + getFrom() + "; " + getTo()
              + " ] ; [P] [" + relToCut + "]";

      throw new RuntimeException(msg);
    }

    if (relToCut == getTo())
    {
      // Cutting at the end returns this composite itself rather than a copy.
      return this;
    }

    // The clone keeps [from, relToCut) and this keeps [relToCut, to). Example: [100,200] cut at
    // 150 returns [100,150] and leaves this at [150,200].
    ICompositeFailure clon = clone(nodeClon);

    clon.setTo(relToCut);
    setFrom(relToCut);

    return clon;
  }

  @Override
  public void setFrom(int relToCut)
  {
    for (int i = 0; i < getElementCount(); i++)
    {
      // Each element is cast to IFailureUnit, so a nested non-unit element throws
      // ClassCastException.
      IFailureUnit unit = (IFailureUnit) getElementAt(i);
      unit.setFrom(relToCut);
    }
  }

  @Override
  public void setTo(int relToCut)
  {
    for (int i = 0; i < getElementCount(); i++)
    {
      IFailureUnit unit = (IFailureUnit) getElementAt(i);
      unit.setTo(relToCut);
    }
  }

  @Override
  public int getDurInSecs()
  {
    return getTo() - getFrom();
  }

  @Override
  public double getDurInHours()
  {
    return DurationUtil.getSecsToHours(getDurInSecs());
  }

  @Override
  public Date getFromAsDate()
  {
    return RmesDateManager.toDate(getFrom());
  }

  @Override
  public Date getToAsDate()
  {
    return RmesDateManager.toDate(getTo());
  }

  @Override
  public IMesNode getNodeOrigin()
  {
    return nodeOrigin;
  }

  @Override
  public IMesNode getNodeClon()
  {
    return nodeClon;
  }

  // </editor-fold>
  // Print
  // <editor-fold defaultstate="collapsed" desc="-- Print --">
  public void print(String indent)
  {
    System.out.println(toPrint(indent));
  }

  public String toPrint(String indent)
  {
    StringBuilder sb = new StringBuilder();

    final String sp = HistoricUtilitiesRf.SEPARATOR;
    final String intvStrg = RmesDateManager.toStr(getFrom(), getTo());
    final String durStrg = HistoricUtilitiesRf.f_dbl.format(getDurInHours());
    final String impStrg = HistoricUtilitiesRf.f_dbl.format(getImpact());
    // A null origin prints as an empty name.
    final String soPaStrg = nodeOrigin != null ? nodeOrigin.getName() : "";
    // Construcción del string
    final String toString = indent + "[C]:" + sp + intvStrg + sp + durStrg + sp + impStrg + sp + soPaStrg;
    sb.append(toString);
    for (IFailure f : elements)
    {
      sb.append("\n");
      sb.append(f.toPrint(indent + sp));
    }
    return sb.toString();
  }

  @Override
  public String toString()
  {
    return toPrint("");
  }

  public void print(PrintStream ps)
  {
    ps.println(toPrint(""));
  }
  // </editor-fold>

  public IFailure cut(IInterval cutIntv)
  {
    // The result's origin is the clone node, and each piece goes through addElement, so all pieces
    // must come back with the same range.
    CompositeFailure c = new CompositeFailure(nodeClon);
    for (IFailure e : elements)
    {
      c.addElement(e.cut(cutIntv));
    }
    return c;
  }

  @Override
  public void removeElement(int i)
  {
    elements.remove(i);
  }

  public void sort(Comparator<IFailure> comparator)
  {
    // Reorders in place. Later addElement calls still search with ElementComparator, so they need
    // the list back in that order.
    Collections.sort(elements, comparator);
  }

  @Override
  public void clear()
  {
    elements.clear();
  }

  public void setNodeClon(IMesNode nodeClon)
  {
    this.nodeClon = nodeClon;
  }

  public String getFailureMode()
  {
    return null;
  }

  public List<IFailure> getElements()
  {
    // Returns the live list, so changes made by the caller bypass the range check and the
    // ordering.
    return elements;
  }
  
  public void reduceImpact(double newImpact, double actualImpact)
  {
    if (PropagationUtils.isPositiveAndNonZero(newImpact))
    {
      // The rescale uses the caller's actualImpact rather than getImpact. Example: actual 8 and
      // elements 6 and 2, reduced to 4, give 3 and 1.
      if (newImpact <= actualImpact)
      {
        if (Math.abs(newImpact - actualImpact) > 1E-7)
        {
          // Re-escalar
          for (IFailure unit : elements)
          {
            double rate = unit.getImpact() / actualImpact;
            double imp = newImpact * rate;
            unit.setImpact(imp);
          }
        } // else ok
      }
      else
      {
        // Increases beyond the current value are rejected, and a value within 1e-7 of it leaves
        // the elements unchanged.
        String msg = "Se intenta reducir el impacto pero el nuevo valor es mayor que el actual. "
                + "\nNuevo: " + newImpact + ", Actual: " + actualImpact;
        throw new RuntimeException(msg);
      }
    }
    else
    {
      // Impacto es cero
      for (IFailure unit : elements)
      {
        // A zero or negative target zeroes every element.
        unit.setImpact(0);
      }
    }
  }
}
