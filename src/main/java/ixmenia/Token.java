/*
 * Holds one lexeme, either a single word or a group of words, along with an id, the ids of the
 * tokens it was built from, the ids of its neighbours, the text parts where it occurs, and an
 * occurrence count that starts at 1. The add methods for component ids, neighbours and positions
 * each skip a value that is already stored, so those lists hold distinct values in order of first
 * insertion. A token counts as composite as soon as it has any component id. ehSemelhante and
 * quaoSemelhantes compare two tokens by their component id lists only.
 */
package ixmenia;

import java.io.Serializable;
import java.util.ArrayList;

public class Token implements Serializable {

	private static final long serialVersionUID = 7591821030340174529L;
	private int id;
	private ArrayList<Integer> idsComposto;
	private ArrayList<Integer> vizinhos;
	private String lexema;
	private ArrayList<Integer> posicoesTexto;
	private float frequencia;
	private int ocorrencias;
	private boolean ehPontuacao;
	/**
	 * Shared by every instance: each constructor takes the current value and then increments it,
	 * so ids start at 1 and keep growing across all tokens made in the process.
	 */
	private static int ID = 1;

	public Token(String lexema) {
		id = ID++;
		idsComposto=new ArrayList<Integer>();
		vizinhos = new ArrayList<Integer>();
		this.lexema = lexema;
		this.posicoesTexto = new ArrayList<Integer>();
		this.frequencia = 0;
		this.ocorrencias = 1;
		ehPontuacao = false;
	}
	
	public Token(String lexema, int posicaoTexto) {
		id = ID++;
		idsComposto=new ArrayList<Integer>();
		vizinhos = new ArrayList<Integer>();
		this.lexema = lexema;
		this.posicoesTexto = new ArrayList<Integer>();
		this.frequencia = 0;
		this.ocorrencias = 1;
		ehPontuacao = false;

		this.posicoesTexto.add(new Integer(posicaoTexto));
	}
	
	public Token(String lexema, int[] posicoesTexto) {
		id = ID++;
		idsComposto=new ArrayList<Integer>();
		vizinhos = new ArrayList<Integer>();
		this.lexema = lexema;
		this.posicoesTexto = new ArrayList<Integer>();
		
		for(int i = 0; i<posicoesTexto.length; i++)
			this.posicoesTexto.add(new Integer(posicoesTexto[i]));
		
		this.frequencia = 0;
		this.ocorrencias = 1;
		ehPontuacao = false;
	}
	
	//idsComposto ... 5, 6, 7, ... O id do token -ou- Conceito que compos este token.
	//Deve ser utilizado ... apenas em um Token composto... claro...
	public void addId(int id){
		boolean achou = false;
		for(int i = 0; i<this.idsComposto.size(); i++)
		{
			// The Integer from the list is unboxed against the int, so values are compared, not
			// references.
			if(this.idsComposto.get(i)==id)
			{
				achou = true;
				break;
			}
		}
		
		if(!achou) this.idsComposto.add(new Integer(id));
	}
	
	public void addIds(int[] ids){
		for(int i = 0; i<ids.length; i++)
		{
			// Zero marks an unused slot and is skipped, so {5, 0, 7} adds 5 and then 7.
			if(ids[i]!=0)
			this.addId(ids[i]);
		}
	}
	
	public int[] getIds(){
		int[] ids = new int[this.idsComposto.size()];
		
		for(int i = 0; i < ids.length; i++)
		{
			ids[i]=this.idsComposto.get(i);
		}
		
		return ids;
	}
	
	public boolean ehComposto(){
		if(this.idsComposto.size()>0)
		{
			return true;
		}
		
		return false;
	}
	
	public int getTamanho(){
		
		if(this.ehComposto()){
			// For a composite token this is the number of distinct component ids, for example 3
			// for ids 5, 6, 7; a plain token counts as 1.
			return this.idsComposto.size();
		}
		else{ return 1; }
	}
	
	public int getId(){
		return this.id;
	}
	
	public void addVizinho(int idVizinho){
		//Verifica se já esta! se não tiver... adicionado
		boolean achou = false;

		int i = 0;
		for (i = 0; i < this.vizinhos.size(); i++)
		{
			if (this.vizinhos.get(i)== idVizinho)
			{
				achou = true;
				break;
			}

		}
		
		//Verifica se ele não faz parte dele
		
		for (i = 0; i < this.idsComposto.size(); i++)
		{
			if (this.idsComposto.get(i) == idVizinho)
			{
				achou = true;
				break;
			}

		}

		if (!achou)
			vizinhos.add(new Integer(idVizinho));
	}
	
	public void addVizinhos(int[] idsVizinhos){
		for(int i = 0; i < idsVizinhos.length; i++)
		{
			this.addVizinho(idsVizinhos[i]);
		}
	}
	
	public void removeVizinho(int idVizinho){
		
		// addVizinho keeps ids distinct, so at most one entry matches.
		for (int i = 0; i < vizinhos.size(); i++)
		{
			if (vizinhos.get(i) == idVizinho)
			{
				vizinhos.remove(i);
			}

		}
	}
	
	// Retorna um vetor de IDs de conceitos
		//Deve adicionar uma OPçẼO DE VETOR COM TOKENS!
	public int[] getVizinhos(){
		int[] viz = new int[vizinhos.size()];
		
		for(int i = 0; i < viz.length; i++)
		{
			viz[i] = vizinhos.get(i).intValue();
		}
		
		return viz;
	}
	
	public int getVizinho(int id){
		return 0;
	}
	
	public boolean compostoPor(int id){
		for(int i = 0; i < this.idsComposto.size(); i++)
		{
			if(this.idsComposto.get(i)==id)
				return true;
		}
		
		return false;
	}
	
	/**
	 * Returns true as soon as any of the given ids is one of this token's components; an empty
	 * array gives false.
	 */
	public boolean compostoPorVizinho(int[] vizinhos){
		for(int i = 0; i<vizinhos.length; i++)
		{
			if(this.compostoPor(vizinhos[i]))
				return true;
		}
		
		return false;
	}

	public String getLexema() {
		return lexema;
	}

	public void setLexema(String lexema) {
		this.lexema = lexema;
	}

	public int[] getPosicoesTexto() {
		int[] posTexto = new int[this.posicoesTexto.size()];

		for (int i = 0; i < posTexto.length; i++)
			posTexto[i] = this.posicoesTexto.get(i);

		return posTexto;
	}

	public void addPosicoesTexto(int[] posicoesTexto) {
		for (int i = 0; i < posicoesTexto.length; i++)
			this.addPosicaoTexto(posicoesTexto[i]);
	}

	public void addPosicaoTexto(int posicaoTexto) {
		// PROCURA SE JA EXISTE A REF
		boolean achou = false;
		for (int i = 0; i < posicoesTexto.size(); i++)

		{
			if (this.posicoesTexto.get(i)==posicaoTexto) {
				achou = true;
				break;
			}

		}

		// SE NAO EXISTIR.. ENTAO ADICIONA
		if (!achou)
			this.posicoesTexto.add(new Integer(posicaoTexto));
	}

	public float getFrequencia() {
		return frequencia;
	}

	public void setFrequencia(float frequencia) {
		this.frequencia = frequencia;
	}

	public int getOcorrencias() {
		return ocorrencias;
	}

	public void setOcorrencias(int ocorrencia) {
		this.ocorrencias = ocorrencia;
	}

	public void incOcorrencia() {
		this.ocorrencias++;
	}

	public void setEhPontuacao(boolean ehPontuacao) {
		this.ehPontuacao = ehPontuacao;
	}

	public boolean getEhPontuacao() {
		return ehPontuacao;
	}
	
	/**
	 * Returns true when the shorter component list is a prefix of the longer one. For example,
	 * [3,4] against [3,4,9] is true and [4,3] against [3,4,9] is false. Lists of equal length must
	 * be identical, and an empty list matches anything.
	 */
	public boolean ehSemelhante(Token token){
		ArrayList<Integer> menor = token.idsComposto;
		ArrayList<Integer> maior = this.idsComposto;
		boolean semelhantes=true;

		if(this.idsComposto.size()<token.idsComposto.size()){
			menor = this.idsComposto;
			maior = token.idsComposto;
		}
		
		for(int i=0; i<menor.size(); i++){
			if(menor.get(i).intValue()!=maior.get(i).intValue()){
				semelhantes = false;
				break;
			}
		}
		
		return semelhantes;
	}
	
	/**
	 * Counts every pair of equal ids across both lists and divides by the larger list size. For
	 * example, [3,4] against [3,4,9] gives 2/3, about 0.667. When both lists are empty the result
	 * is 0f/0, which is NaN.
	 */
	public float quaoSemelhantes(Token token){
		ArrayList<Integer> corrente = this.idsComposto;
		ArrayList<Integer> recebido = token.idsComposto;
		
		int qtdIguais = 0;
		int auxNum = 0;
		
		for(int i=0; i<corrente.size(); i++){
			auxNum = corrente.get(i);
			
			for(int j=0; j<recebido.size(); j++){
				if(auxNum==recebido.get(j)) qtdIguais++;
			}
		}
		
		if(corrente.size()>recebido.size()){
			return (float)qtdIguais/corrente.size();
		}else{
			return (float)qtdIguais/recebido.size();
		}
		
	}
}
