/*
 * Picks a stop extractor for a data source by testing the source's runtime type in a fixed order
 * and building the matching extractor from the configuration. Filters, field sources and
 * subsystems are read once from the configuration. Each source type takes the field source at its
 * own fixed index, and some types also branch on their import type. Basic extractors get
 * subsystems and filters, while extra extractors get only the source and its field source. An
 * unrecognized source, or an unhandled import type, yields null.
 */
package cl.cgs.rmesdata.extract.stops;

import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.datasource.csv.CSVSource;
import cl.cgs.rmesdata.datasource.csv.stops.CSVStopBasicExtractor;
import cl.cgs.rmesdata.datasource.dispatch.DispatchSource;
import cl.cgs.rmesdata.datasource.dispatch.stops.DispatchBusBasicExtractor;
import cl.cgs.rmesdata.datasource.dispatch.stops.DispatchStopBasicExtractor;
import cl.cgs.rmesdata.datasource.ellipse.EllipseSource;
import cl.cgs.rmesdata.datasource.ellipse.stops.EllipseStopExtraExtractor;
import cl.cgs.rmesdata.datasource.ellipse_soap.wsdl.collahuasi.EllipseWSSource;
import cl.cgs.rmesdata.datasource.ellipse_soap.wsdl.collahuasi.EllipseWSStopExtraExtractor;
import cl.cgs.rmesdata.datasource.jigsaw.JigsawSource;
import cl.cgs.rmesdata.datasource.jigsaw.stops.JigsawStopBasicExtractor;
import cl.cgs.rmesdata.datasource.mysql.MySQLSource;
import cl.cgs.rmesdata.datasource.mysql.stops.MySQLStopBasicExtractor;
import cl.cgs.rmesdata.datasource.oracle.OracleSource;
import cl.cgs.rmesdata.datasource.oracle.stops.OracleBasicExtractor;
import cl.cgs.rmesdata.datasource.pisystem.PISource;
import cl.cgs.rmesdata.datasource.pisystem.stops.PIBusStopBasicExtractor;
import cl.cgs.rmesdata.datasource.pisystem.stops.PIStopBasicExtractor;
import cl.cgs.rmesdata.datasource.sap.wsdl.andina.SAPSQLExtraExtractor;
import cl.cgs.rmesdata.datasource.sap.wsdl.andina.SAPWSSource;
import cl.cgs.rmesdata.datasource.sap.wsdl.andina.SAPWSStopExtraExtractor;
import cl.cgs.rmesdata.datasource.sim_pisystem.SimPISource;
import cl.cgs.rmesdata.datasource.sim_pisystem.SimPIStopBasicExtractor;
import cl.cgs.rmesdata.datasource.sim_sap.SimSAPSource;
import cl.cgs.rmesdata.datasource.sim_sap.SimSAPStopExtraExtractor;
import cl.cgs.rmesdata.datasource.sqlserver.SQLServerSource;
import cl.cgs.rmesdata.datasource.sqlserver.stops.SQLServerStopBasicExtractor;
import cl.cgs.rmesdata.datasource.warehouse.WarehouseSource;
import cl.cgs.rmesdata.datasource.warehouse.stops.WarehouseStopBasicExtractor;
import cl.cgs.rmesdata.transform.core.RMDSubsystem;
import cl.cgs.rmesdata.transform.preferences.base.RMDConfiguration;
import cl.cgs.rmesdata.transform.preferences.fieldsource.base.FieldSource;
import cl.cgs.rmesdata.transform.preferences.fieldsource.base.FieldSourceList;

import java.util.List;
import java.util.Map;

public class StopExtractorFactory {

  /**
   * The first matching instanceof test wins, so an object that is an instance of more than one of
   * these types gets the earliest branch's extractor. Callers must handle a null result.
   */
  public static IStopExtractor create(ISource source, RMDConfiguration configuration) {
    Map<String, Double> filters = configuration.getFilters();
    FieldSourceList fieldSourceList = configuration.getFieldSources();
    List<RMDSubsystem> subsystems = configuration.getSubsystems();
    if (source instanceof PISource) {
      PISource pisource = (PISource) source;
      // Import type 2 selects the bus extractor and any other value falls through to the plain
      // stop extractor; both read field source index 1.
      if(pisource.getImportType() == 2) {
        FieldSource fieldSource = fieldSourceList.get(1);
        return new PIBusStopBasicExtractor(source, subsystems, filters, fieldSource);
      }
      FieldSource fieldSource = fieldSourceList.get(1);
      return new PIStopBasicExtractor(source, subsystems, filters, fieldSource);
    }
    if (source instanceof MySQLSource) {
      FieldSource fieldSource = fieldSourceList.get(2);
      return new MySQLStopBasicExtractor(source,subsystems,filters,fieldSource);
    }
    if (source instanceof SQLServerSource) {
      FieldSource fieldSource = fieldSourceList.get(3);
      return new SQLServerStopBasicExtractor(source,subsystems,filters,fieldSource);
    }
    if (source instanceof DispatchSource) {
      DispatchSource dispatchSource = (DispatchSource)source;
      // Import type 0 gives the stop extractor and every other value gives the bus extractor;
      // field source index 4 is used either way.
      if(dispatchSource.getImportType() == 0) {
        FieldSource fieldSource = fieldSourceList.get(4);
        return new DispatchStopBasicExtractor(source,subsystems,filters,fieldSource);
      }        
      FieldSource fieldSource = fieldSourceList.get(4);
      return new DispatchBusBasicExtractor(source,subsystems,filters,fieldSource);
    }
    if (source instanceof EllipseSource) {
      FieldSource fieldSource = fieldSourceList.get(5);
      // Only the source and field source are passed on: this extractor gets no subsystems or
      // filters.
      return new EllipseStopExtraExtractor(source,fieldSource);
    }
    if (source instanceof EllipseWSSource) {
      // Index 8, not 6: field source indices do not follow the order of the branches, so check the
      // number when adding or moving a branch.
      FieldSource fieldSource = fieldSourceList.get(8);
      return new EllipseWSStopExtraExtractor(source,fieldSource);
    }
    if (source instanceof SAPWSSource) {
      // The field source at index 6 is fetched before the import type is checked; type 0 builds
      // SAPWSStopExtraExtractor, type 1 builds SAPSQLExtraExtractor, and any other value returns
      // null.
      FieldSource fieldSource = fieldSourceList.get(6);
      SAPWSSource sapSource = (SAPWSSource)source;
      if(sapSource.getImportType() == 0) {
        return new SAPWSStopExtraExtractor(source,fieldSource);
      } else if(sapSource.getImportType() == 1) {
        return new SAPSQLExtraExtractor(source,fieldSource);
      }
      return null;
    }
    if (source instanceof CSVSource) {
      FieldSource fieldSource = fieldSourceList.get(7);
      return new CSVStopBasicExtractor(source,subsystems,filters,fieldSource);
    }
    if (source instanceof SimPISource) {
      FieldSource fieldSource = fieldSourceList.get(9);
      return new SimPIStopBasicExtractor(source,subsystems,filters,fieldSource);
    }
    if (source instanceof SimSAPSource) {
      FieldSource fieldSource = fieldSourceList.get(10);
      return new SimSAPStopExtraExtractor(source,fieldSource);
    }
    if (source instanceof WarehouseSource) {      
      // This is the one branch that reads no field source, and null is passed in its place.
      return new WarehouseStopBasicExtractor(source,subsystems,filters,null);
    }
    if (source instanceof OracleSource) {
      FieldSource fieldSource = fieldSourceList.get(11);
      return new OracleBasicExtractor(source,subsystems,filters,fieldSource);
    }
    if (source instanceof JigsawSource) {
      FieldSource fieldSource = fieldSourceList.get(12);
      return new JigsawStopBasicExtractor(source,subsystems,filters,fieldSource);    
    }    
    // Also reached for a null source, since instanceof is false for null.
    return null;
  }

}
