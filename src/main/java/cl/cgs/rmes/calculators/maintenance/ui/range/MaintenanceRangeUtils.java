package cl.cgs.rmes.calculators.maintenance.ui.range;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.MetricSource;
import cl.cgs.rmes.properties.Configuration;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Utility class to find FailureTypes array, by configurable or constant
 * sets.
 */
public class MaintenanceRangeUtils {

  /**
   * Filters FailureTypes by MC category.
   * 
   * @return all FailureType declared that are not MC.
   */
  static public FailureType[] loadTypesNoMc() {
    List<FailureType> result = new LinkedList<>();
    for (FailureType ft : FailureType.values()) {
      if (!ft.isMc()) {
        result.add(ft);
      }
    }
    // The result preserves the declaration order of FailureType.values(), which fixes the column
    // order of any table built from it.
    return result.toArray(new FailureType[0]);
  }

  /**
   * Filters types that are declared optional types in configuration
   * and adds DO, DONP, and MP.
   *
   * @return the configurated types and DO, DONP, and MP.
   */
  static public FailureType[] loadConfigutatedTypes() {
    MetricSource source = Configuration.getInstance().getMetricSource();
    List<FailureType> result = new LinkedList<FailureType>();

    Set<String> tupleStrList = source.getAllOptionalTypes();
    // MP, DO and DONP always come first and in this order, ahead of the configured types; the
    // types table maps column i to element i - 2.
    result.add(FailureType.MP);
    result.add(FailureType.DO);
    result.add(FailureType.DONP);
    // The configured set is appended as given: a name that is also MP, DO or DONP would appear
    // twice, and the set's own iteration order decides column order.
    for (String ftStr : tupleStrList) {
      FailureType ft = FailureType.parse(ftStr);
      result.add(ft);
    }

    return result.toArray(new FailureType[0]);
  }

  /**
   * Filters isMc FailureType
   * 
   * @return all FailureType declared that are MC.
   */
  static public FailureType[] loadSubtypesMc() {
    List<FailureType> result = new LinkedList<>();
    for (FailureType ft : FailureType.values()) {
      if (ft.isMc()) {
        result.add(ft);
      }
    }
    // Used as the subtype columns; an empty result leaves that table with only the range-label
    // column.
    return result.toArray(new FailureType[0]);
  }

}
