/*
 * Builds an EffectivenessDefaultModel from a line-based text, checking order and duplicates as it
 * goes. Input comes from a file, one string with separators, or a list of lines; every route ends
 * in parse(String, List). That method starts a new model on each call and adds a pair whenever a
 * KPI line closes the '-' lines gathered before it. Any broken rule throws
 * EffectivenessDefaultModelParserException. Read the result with getModel after a successful
 * parse.
 */
package cl.cgs.rmes.calculators.oee.configurator;

import cl.cgs.rmes.resources.Utilities;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class EffectivenessDefaultModelParser
{
	/**
	 * Replaced at the start of every list parse, so after a failed parse it holds the partly built
	 * model.
	 */
	private EffectivenessDefaultModel model;
	
	/**
	 * Reads the whole file into memory, then parses the collected lines.
	 */
	public void parse(String name, File file) throws EffectivenessDefaultModelParserException
	{
		final List<String> strs;
		
		strs = new LinkedList<String>();
		
		BufferedReader br = null;
		
		try
		{
			br = new BufferedReader(new FileReader(file));
			
			String line = "";
	
			while ((line = br.readLine()) != null)
			{
				// Lines starting with '#' and empty lines are dropped here; lines holding only
				// spaces are kept and later fail the prefix check.
				if(!line.startsWith("#") && !line.isEmpty()) 
				{
					strs.add(line);
				}
			}
			
			parse(name, strs);
		}
		catch (FileNotFoundException e)
		{
			throw new EffectivenessDefaultModelParserException("El archivo no fue encontrado", e);
		}
		catch (IOException e)
		{
			throw new EffectivenessDefaultModelParserException("Error al leer archivo", e);
		}
		finally
		{
			Utilities.close(br);
		}
	}
	
	public void parse(String name, String strModel) throws EffectivenessDefaultModelParserException
	{
		parse(name, strModel, ";");
	}
	
	/**
	 * String.split treats the separator as a regular expression. With ";", "=TCAL;-MC;*TPOS"
	 * becomes three lines.
	 */
	public void parse(String name, String strModel, String separator) throws EffectivenessDefaultModelParserException
	{
		String[] split = strModel.split(separator);
		
		parse(name, Arrays.asList(split));
	}
	
	/**
	 * Trace for "=TCAL", "-MC", "-CALIDAD", "*TPOS", "=TR": TCAL is recorded, MC and CALIDAD
	 * gather in aux, *TPOS adds pair ([MC, CALIDAD], TPOS) and marks it first, and =TR adds pair
	 * ([], TR).
	 */
	public void parse(String name, List<String> strs) throws EffectivenessDefaultModelParserException
	{
		final Set<String> kpis;
		final Set<String> typesOrVars;
		// Holds the '-' names seen since the last KPI line; a KPI line turns them into a pair and
		// clears the list.
		final List<String> aux;
		
		boolean firstStr = true;
		
		kpis = new HashSet<String>(); // HashSet para detectar kpis repetidos
		typesOrVars = new HashSet<String>(); // Es para detectar tipos de fallas repetidas
		aux = new ArrayList<String>(30);
		
		boolean firstKpiFound = false;
		// Stays false after a trailing '-' line, so names that no KPI closes cause an error
		// instead of being dropped.
		boolean isLastLineKpi = false;
		
		// A new model per call, so pairs from an earlier parse do not carry over.
		model = new EffectivenessDefaultModel(name); // Reinicio crucial
		
		for(String str : strs) // Las lineas vacias y los comentarios ya fueron filtrados en parse(File f)
		{
			if(str.startsWith("#") || str.isEmpty()) // Filtro de comentarios y blancos para los que insertan el modelo en modo string
			{
				continue;
			}
			
			// Only the text after the first character is compared with TCAL. It becomes the first
			// KPI only with a '*' prefix, and its code goes into kpis, so a later TCAL line is
			// rejected as repeated.
			if(firstStr)
			{
				final String kpi = str.substring(1); // Sacando el 1er caracter
				
				if(!kpi.equals("TCAL"))
				{
					throw new EffectivenessDefaultModelParserException("El primer KPI debe ser '=TCAL' o '*TCAL'");
				}
				else
				{
					kpis.add(kpi);
					
					if(str.startsWith("*"))
					{
						firstKpiFound = true;
						model.setFirstKpiCode(kpi);
					}
				}

				firstStr = false;
				isLastLineKpi = true;
			}
			else
			{
				if(str.startsWith("="))
				{
					final String kpi = str.substring(1); // Como str es filtrado, no es null y contiene si o si 1 caracter
					
					if(EffectivenessDefaultModel.isKpiSupported(kpi))
					{
						if(!kpis.contains(kpi))
						{
							kpis.add(kpi);
							// A copy is stored because aux is cleared and reused for the next
							// pair.
							model.addPair(new EffectivenessDefaultModelPair(new ArrayList<String>(aux), kpi));
							
							isLastLineKpi = true;
							aux.clear();
						}
						else
						{
							throw new EffectivenessDefaultModelParserException("Variable de tiempo repetida: "+kpi);
						}
					}
					else
					{
						throw new EffectivenessDefaultModelParserException("Variable de tiempo no soportada: "+kpi);
					}
				}
				else if(str.startsWith("*"))
				{
					final String kpi = str.substring(1); // Como str es filtrado, no es null y contiene si o si 1 caracter
					
					// Only one '*' line is allowed; firstKpiFound is already true here if TCAL was
					// starred.
					if(!firstKpiFound)
					{
						if(EffectivenessDefaultModel.isKpiSupported(kpi))
						{
							if(!kpis.contains(kpi))
							{
								kpis.add(kpi);
								model.addPair(new EffectivenessDefaultModelPair(new ArrayList<String>(aux), kpi));
								model.setFirstKpiCode(kpi);
								
								firstKpiFound = true;
								isLastLineKpi = true;
								aux.clear();
							}
							else
							{
								throw new EffectivenessDefaultModelParserException("Variable de tiempo repetida: "+kpi);
							}
						}
						else
						{
							throw new EffectivenessDefaultModelParserException("Variable de tiempo no soportada: "+kpi);
						}
					}
					else
					{
						throw new EffectivenessDefaultModelParserException("Mas de un KPI asignado como 'Primer KPI' (prefijo '*')");
					}
				}
				else if(str.startsWith("-"))
				{
					final String typeOrVar = str.substring(1); // Como str no es null o contiene si o si 1 caracter
					
					// typesOrVars covers the whole model, so a type or variable may appear once in
					// total, not once per pair.
					if(EffectivenessDefaultModel.isCalidad(typeOrVar))
					{
						if(!typesOrVars.contains(typeOrVar))
						{
							typesOrVars.add(typeOrVar);
							isLastLineKpi = false;
							aux.add(typeOrVar);
						}
						else
						{
							throw new EffectivenessDefaultModelParserException("Tipo de falla repetida: "+typeOrVar);
						}
					}
					else if(EffectivenessDefaultModel.isRendimiento(typeOrVar))
					{
						if(!typesOrVars.contains(typeOrVar))
						{
							typesOrVars.add(typeOrVar);
							isLastLineKpi = false;
							aux.add(typeOrVar);
						}
						else
						{
							throw new EffectivenessDefaultModelParserException("Tipo de falla repetida: "+typeOrVar);
						}
					}
					else if(EffectivenessDefaultModel.isTypeSupported(typeOrVar))
					{
						if(!typesOrVars.contains(typeOrVar))
						{
							typesOrVars.add(typeOrVar);
							isLastLineKpi = false;
							aux.add(typeOrVar);
						}
						else
						{
							throw new EffectivenessDefaultModelParserException("Tipo de falla repetida: "+typeOrVar);
						}
					}
					else
					{
						throw new EffectivenessDefaultModelParserException("Tipo de falla no soportado: "+typeOrVar);
					}
				}
				else
				{
					throw new EffectivenessDefaultModelParserException("Todas las lineas debe tener prefijo '=', '*' o '-': ");
				}
			}
		}
		
		// These checks run only after the loop, so an empty or all-comment input fails here with
		// "no first KPI".
		if(!firstKpiFound)
		{
			throw new EffectivenessDefaultModelParserException("No se asignado ningun KPI como 'Primer Kpi' (prefijo '*')");
		}
		
		if(!isLastLineKpi)
		{
			throw new EffectivenessDefaultModelParserException("La ultima linea debe ser un KPI");
		}
	}
	
	/**
	 * Null until parse is first called.
	 */
	public EffectivenessDefaultModel getModel()
	{
		return model;
	}
}
