package cl.cgs.rmesdata.extract.stops;

/**
 * Extractor de detenciones principal de una fuente: entrega las detenciones mismas (los extractores
 * "extra" completan detenciones ya leidas).
 */
public interface IStopBasicExtractor extends IStopExtractor {
}
