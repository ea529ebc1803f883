package cl.cgs.math.fit;

import java.util.ArrayList;
import java.util.List;

/**
 * Multidimensional genetic algorithm
 */
public class AcceleratedGeneticAlgorithm{

	/**
	 * Maximizes function.evaluate over a box from mins to maxs, keeping the population sorted best
	 * first.
	 */
	private EvaluationFunction function;
	private final double[] mins;
	private final double[] maxs;
	private int n;
	private int	NGEN	= 30;
	private int NPOP	= 20;
	private int NMIN	= 20;

	private int	iter = 0;


	/**
	 * Precision entera para cada una de las variables
	 */
	private final int[] prec;

	public AcceleratedGeneticAlgorithm(EvaluationFunction function, double[] mins, double[] maxs) {
		this(function, mins, maxs, null);
	}

	public AcceleratedGeneticAlgorithm(EvaluationFunction function, double[] mins, double[] maxs, int[] prec) {
		this.function	= function;
		this.mins		= mins;
		this.maxs		= maxs;
		this.n			= mins.length;

		if(prec==null){
			// Default precision gives 1000 evenly spaced steps for each variable.
			prec	= new int[n];
			for(int i=0;i<n;i++)
				prec[i]	= 1000;
		}

		this.prec		= prec;

		// Generation count and population limits scale with the number of variables n.
		NGEN	= NGEN * n;
		NPOP	= NPOP * n;
		NMIN	= NMIN * n;

	}

	public double[] run( ) {
		List<Chrom> pop = generatePopInicial( );

		// iter is never reset, so run is meant to be called once per instance.
		while (iter < NGEN) {
			pop	= iterar(pop);
		}

		return pop.get(0).getValues();
	}

	/**
	 * Una nueva generación es creada. Aquí está el algoritmo genético.
	 * @return
	 */
	private List<Chrom> iterar(List<Chrom> pop) {
		List<Chrom> newGen	= new ArrayList<Chrom>();

		//El mejor se mantiene
		newGen	= addInOrder(newGen, pop.get(0));

		// The target size shrinks linearly from NPOP toward NMIN as iter grows.
		int tot = getPopulation(iter++);

		for( int i=0; i<pop.size(); i++ ) 
		{
			if( shouldCross( ))
			{
				Chrom c1 = getRandomChrom( pop );

				//Descartar trivialidades
				if(c1.compareTo(pop.get(i))==0)
					continue;

				Chrom[] cr = cross( c1 , pop.get(i), getGenNumber( ));

				if(shouldAdd(pop.get(0),cr[0]))
					newGen = addInOrder(newGen, cr[0]);
				else if(shouldAdd(pop.get(0),cr[1]))
					newGen = addInOrder(newGen, cr[1]);
				else
					if(i!=0)
						newGen = addInOrder(newGen, pop.get(i));	
			}
			else if(shouldMutate())
			{
				Chrom mut	= mutate( pop.get(i), getGenNumber( ));
				if(shouldAdd(pop.get(0),mut))
					newGen = addInOrder(newGen, mut);
				else
					if(i!=0)
						newGen = addInOrder(newGen, pop.get( i ));
			}
			else
				newGen = addInOrder(newGen, pop.get( i ));
		}

		newGen = fillPop(newGen, tot);

		// The list is cut to the target size after sorting, so the worst chromosomes are dropped.
		newGen	= newGen.subList(0, tot);

		return newGen;
	}

	/**
	 * Generar mas descendientes de ser necesario
	 */
	private List<Chrom> fillPop(List<Chrom> gen, int n) {
		while( gen.size() < n) {
			Chrom chrom  = new Chrom(generateRandomPop(), function);
			gen = addInOrder(gen, chrom);
		}
		return gen;
	}

	
	private double getRandomGen(double max, double min, double prec) {
		// Draws an integer step r in [0, prec) and maps it into [min, max); max itself is never
		// reached.
		int r = 	new Double( Math.random() * prec ).intValue();
		return ((max - min) * r / prec + min );
	}

	/**
	 * {@code true} si debe mutarse. 60%
	 */
	private boolean shouldMutate() {
		double r = Math.random();
		return  (r <= .6 ? true	: false);
	}

	private boolean shouldAdd(Chrom better, Chrom nuevo) {
		if( better.compareTo(nuevo)==0 )
			return false;
		if(nuevo.getLike() >= better.getLike() )
			return true;
		return function.shouldAdd(better, nuevo);
	}

	/**
	 * {@code true} si debe cruzarse. 85%
	 */
	private boolean shouldCross() {
		double r = Math.random();
		return  (r <= .85 ? true	: false);
	}	
	
	/**
	 * Retorna un entero aleatorio en [0,n)
	 */
	private int getGenNumber( ) {
		double r 		= Math.random();
		return new Double( r * n ).intValue();
	}
	
	private Chrom getRandomChrom(List<Chrom> pop) {
		double r 		= Math.random();
		//Indice en [0, size)
		int index	= new Double( r * pop.size()).intValue();
		return pop.get(index);
	}

	private Chrom[] cross( Chrom s1, Chrom s2, int t ) {
		//Evitar trivialidad. Busca un punto de corte distinto de cero.
		while(t==0 && n>1 )
			t=getGenNumber();

		Chrom[] croms	= new Chrom[2];
		double[][] values	= new double[2][n];

		for( int i=0; i<n; i++ ) 
		{
			if( i < t ) {
				values[0][i] = s1.getValues()[i];
				values[1][i] = s2.getValues()[i];
			} else {
				values[0][i] = s2.getValues()[i];
				values[1][i] = s1.getValues()[i];
			}	
		}

		croms[0]	= new Chrom(values[0], function);
		croms[1]	= new Chrom(values[1], function);

		return croms;
	}

	private Chrom mutate(Chrom s1, int t) {
		double[] sol 	= new double[n];

		for( int i=0; i<sol.length; i++ ) 
		{
			//El gen a mutar
			if( i == t )
				sol[i]	= getRandomGen(maxs[i], mins[i], prec[i]);
			else
				sol[i] = s1.getValues()[i];
		}
		return new Chrom(sol, function);
	}

	/**
	 * Convierte un valor real <code>value</code> a uno binario de 10 digitos<br/>
	 * Se espera que entre <code>min</code> y <code>max</code>
	 */
	public static boolean[] toBinary(double value, double max, double min) {
		boolean[] vec	= new boolean[10];
		// Maps value into 0 to 1024; a value equal to max gives 1024, which needs an eleventh bit
		// and so reads back as 0.
		int val	= new Double( (value-min)*1024 / (max-min) ).intValue();
		for (int i = 9; i >= 0; i--) {
			vec[i] = (val & (1<<i)) != 0;
		}
		return vec;
	}

	public static double getBinaryValue(boolean[] vec, double max, double min){
		double val	= 0;
		for (int i = 0; i < 10; i++) {
			if(vec[i])
				val += Math.pow(2, i);
		}
		double original = val*(max-min) / 1024 + min;
		return original;
	}	
	/**
	 * Retorna el tamaño de la población al tiempo <code>t</code> en el ciclo GA
	 * @param t
	 */
	private int getPopulation(int t) {
		//y = b - mx
		//Donde en t=NGEN, y = NMIN
		int m	= (NPOP - NMIN) * t / NGEN;
		return NPOP - m;
	}

	/**
	 * Genera una poblacion aleatoria inicial de tamaño {@code NPOP}
	 */
	private List<Chrom> generatePopInicial( ) {
		List<Chrom> pop	= new ArrayList<Chrom>();
		Chrom p			= new Chrom(generateRandomPop(), function);
		pop.add( p );

		for( int i=1; i<NPOP; i++ ) {
			p = new Chrom(generateRandomPop(), function);
			pop = addInOrder(pop, p);
		}
		return pop;
	}

	/**
	 * Crea una individuo con todos sus genes completamente aleatorios
	 */
	private double[] generateRandomPop() {

		double[] p	= new double[n];

		for( int j=0; j<n; j++ ) 
		{
			if( j<n)
			{
				double  random = 	getRandomGen(this.maxs[j], this.mins[j], prec[j]);
				p[j]	= random;
			}
		}
		return p;
	}

	/**
	 * Orden descendiente
	 * @param pop
	 * @param p
	 * @return
	 */
	private List<Chrom> addInOrder(List<Chrom> pop, Chrom p) {
		boolean agregado = false;

		for( int j=0; j<pop.size(); j++ )
		{
			// Inserts before the first element with equal or lower likelihood, so ties go in front
			// and the order stays descending.
			if( p.getLike()>=pop.get(j).getLike() ) {
				pop.add(j, p);
				agregado = true;

				// Setting j past the end ends the loop after a single insertion.
				j=pop.size();
			}
		}
		if(!agregado)
			pop.add(p);
		
		return pop;
	}
}
