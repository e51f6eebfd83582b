/*
 * Holds one profile's name and its numeric parameters as plain get/set fields. Nothing is
 * validated on set, and fields that are never set stay null or zero.
 */
package conf;

public class Perfil {

	private String nome = null;
	
	private float coefSemelhanca = 0;
	private int minOcorrencias = 0;
	private int n = 0;
	private int partesTexto = 0;
	
	public Perfil()
	{
		
	}
	
	public float getCoefSemelhanca() {
		return coefSemelhanca;
	}
	
	public void setCoefSemelhanca(float coefSemelhanca) {
		this.coefSemelhanca = coefSemelhanca;
	}
	
	public int getMinOcorrencias() {
		return minOcorrencias;
	}
	
	public void setMinOcorrencias(int minOcorrencias) {
		this.minOcorrencias = minOcorrencias;
	}
	
	public int getN() {
		return n;
	}
	
	public void setN(int n) {
		this.n = n;
	}
	
	public String getNome() {
		return nome;
	}
	
	public void setNome(String nome) {
		this.nome = nome;
	}

	public int getPartesTexto() {
		return partesTexto;
	}

	public void setPartesTexto(int partesTexto) {
		this.partesTexto = partesTexto;
	}
	
}
