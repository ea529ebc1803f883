/*
 * Walks all 2^n arrays of n bits in binary counting order, from all zeros to all ones, handing out
 * one per call to next and then null. Each call returns a copy of the current array, then adds one
 * to it in place.
 */
package cl.cgs.rmes.utilities.math;

public class BinaryPermutation {

	private int n = 0;
	private byte[] actual;
	private boolean hasNext;
	private boolean haveReturnLast;

	public BinaryPermutation(int n) {
		this.n = n;
		this.actual = new byte[n];
		this.hasNext = true;
		this.haveReturnLast = false;
	}

	/**
	 * Example for n=3: 000, 001, ..., 110, then 111 from the second branch, then null. hasNext
	 * turns false only when the increment leaves no zero bit, which first happens when 110 becomes
	 * 111.
	 */
	public byte[] next() {
		if (this.hasNext) {
			byte[] actualBuff = this.actual.clone();
			this.hasNext = false;
			byte reserv = 1;
			// reserv is the carry: it flips bits from the right while they are 1. The loop runs
			// past the carry only to look for a remaining zero.
			for(int i=n-1;i>=0;i--){
				if(reserv==1){
					if(this.actual[i]==1){
						this.actual[i] = 0;
						reserv=1;
					}else{
						this.actual[i] = 1;
						reserv=0;
					}
				}
				if(this.actual[i]==0){
					this.hasNext =true;
				}
			}
			return actualBuff;
		}
		if (!this.haveReturnLast) {
			this.haveReturnLast = true;
			return this.actual.clone();
		}
		return null;
	}

	public static void print(byte[] permutation) {
		int size = permutation.length;
		for(int i=0;i<size;i++){
			System.out.print(permutation[i]+" ");
		}
		System.out.println();
	}
	
	public static void main(String[] args) {
		BinaryPermutation p = new BinaryPermutation(3);
		byte[] permutation = null;
		while((permutation = p.next())!=null){
			print(permutation);
		}
	}
}
