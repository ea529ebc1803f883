/*
 * Cuts the composite failures of a list into common sections, so that every failure is split at
 * the same cumulative impact points. process first sorts each composite's units with the given
 * comparator and collects every running impact total into one sorted set of cuts. It then walks
 * the units again and splits each unit into one piece per gap between cuts. The pieces land in a
 * failure-by-section matrix, and each section gets a single type. process must be called before
 * any getter, and every failure must be an RmesFailureComposite.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.util.FailureTypeComparatorPriorityDefault;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

public class SectionProcessor
{
  private List<? extends IFailure> fails;
  private Comparator<RmesFailureUnit> unitComparator;
  private TreeSet<Double> cuts;
  private RmesFailureUnit[][] sectionArray;
  private FailureType[] sectionType;

  public SectionProcessor(List<? extends IFailure> fails, Comparator<RmesFailureUnit> unitComparator)
  {
    this.fails = fails;
    this.unitComparator = unitComparator;
  }

  public void process()
  {
    cuts = new TreeSet<Double>();
    // 0.0 is always present, so a set of k distinct boundaries gives k - 1 sections, and an empty
    // failure list gives zero sections.
    cuts.add(0.0);
    for (IFailure fail : fails)
    {
      RmesFailureComposite composite = (RmesFailureComposite) fail;
      List<RmesFailureUnit> units = composite.getUnits();
      // Example: units of 0.3 and 0.7 in one failure, and 0.5 and 0.5 in another, give cuts {0,
      // 0.3, 0.5, 1.0} and therefore 3 sections.
      Collections.sort(units, unitComparator);
      double accum = 0;
      for (RmesFailureUnit unit : units)
      {
        accum += unit.getImpact();
        cuts.add(accum);
      }
    }

    int n = fails.size();
    int m = cuts.size() - 1;
    sectionArray = new RmesFailureUnit[n][m];
    sectionType = new FailureType[m];

    int i = 0;
    for (IFailure fail : fails)
    {
      RmesFailureComposite composite = (RmesFailureComposite) fail;

      double from = 0;
      double to = 0;
      int j = 0;
      // To reproduce the same boundaries as the first pass, this loop must visit the units in the
      // same order and add the same impacts.
      for (RmesFailureUnit unit : composite.getUnits())
      {
        from = to;
        to += unit.getImpact();

        // Both ends are inclusive, so a unit spanning 0.3..1.0 sees cuts 0.3, 0.5 and 1.0 and
        // becomes pieces of 0.2 and 0.5. A zero-impact unit matches a single cut and yields no
        // piece.
        SortedSet<Double> subset = cuts.subSet(from, true, to, true);

        Iterator<Double> iteratorSubset = subset.iterator();
        double cutTo = iteratorSubset.next();
        while (iteratorSubset.hasNext())
        {
          double cutFrom = cutTo;
          cutTo = iteratorSubset.next();

          double impact = cutTo - cutFrom;
          sectionArray[i][j] = new RmesFailureUnit(unit.getNode(), unit.getTuple(), impact);
          if (sectionType[j] == null)
          {
            sectionType[j] = sectionArray[i][j].getType();
          }
          else
          {
            FailureType max = sectionType[j];
            FailureType ft = sectionArray[i][j].getType();
            // The section keeps whichever type orders first under
            // FailureTypeComparatorPriorityDefault.
            sectionType[j] = FailureTypeComparatorPriorityDefault.getInstance().compare(ft, max) < 0 ? ft : max;            
          }
          // j runs across all units of one failure. If a failure's total impact is below the
          // largest cut, its trailing sections stay null.
          j++;
        }
      }
      i++;
    }
  }

  public int getSectionCount()
  {
    return sectionType.length;
  }

  public RmesFailureUnit getUnit(int failIndex, int sectionIndex)
  {
    return sectionArray[failIndex][sectionIndex];
  }

  public FailureType getSectionType(int sectionIndex)
  {
    return sectionType[sectionIndex];
  }
}
