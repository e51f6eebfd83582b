package ixmenia;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

import conf.Configuracoes;

/**
 * List of tokens that the miner fills, filters, sorts and relates. Lexemes are compared with
 * equals. Each information list belongs to the token at the same position of the base.
 */
public class Base {

	// Palavras antes e depois de um conceito que formam o seu contexto
	public static final int TAMANHO_JANELA = 5;

	private ArrayList<Token> tokens;
	private ArrayList<ArrayList<String>> informacoes;
	private StopWords stopWords;

	public Base() {
		this.tokens = new ArrayList<Token>();
		this.informacoes = new ArrayList<ArrayList<String>>();
		this.stopWords = new StopWords(null);
	}

	public int size(){
		return this.tokens.size();
	}

	public Token get(int i){
		return this.tokens.get(i);
	}

	public Token remove(int i){
		return this.tokens.remove(i);
	}

	public void limpar(){
		this.tokens.clear();
		this.informacoes.clear();
	}

	/**
	 * A token whose lexeme is already here is merged into the one present: its occurrences are
	 * added, and its text positions and component ids are taken over.
	 */
	public void add(Token token){
		Token existente = this.getToken(token.getLexema());

		if(existente == null)
		{
			this.tokens.add(token);
		}
		else if(existente != token)
		{
			existente.setOcorrencias(existente.getOcorrencias() + token.getOcorrencias());
			existente.addPosicoesTexto(token.getPosicoesTexto());
			existente.addIds(token.getIds());
		}
	}

	private int posicao(String lexema){
		for(int i = 0; i < this.tokens.size(); i++)
		{
			if(this.tokens.get(i).getLexema().equals(lexema))
				return i;
		}
		return -1;
	}

	public Token getToken(String lexema){
		int i = this.posicao(lexema);
		return (i == -1) ? null : this.tokens.get(i);
	}

	public Token getToken(int id){
		int i = this.contains(id);
		return (i == -1) ? null : this.tokens.get(i);
	}

	// 0 quando ausente: e o espaco vazio que Token.addIds ignora
	public int getIdToken(String lexema){
		Token token = this.getToken(lexema);
		return (token == null) ? 0 : token.getId();
	}

	public int contains(int id){
		for(int i = 0; i < this.tokens.size(); i++)
		{
			if(this.tokens.get(i).getId() == id)
				return i;
		}
		return -1;
	}

	public ArrayList<String> getStrTokens(){
		ArrayList<String> lista = new ArrayList<String>();
		for(int i = 0; i < this.tokens.size(); i++)
			lista.add(this.tokens.get(i).getLexema());
		return lista;
	}

	public void removerTokensPorTamanhoOcorrencias(){
		for(int i = this.tokens.size() - 1; i >= 0; i--)
		{
			if(this.tokens.get(i).getOcorrencias() < Configuracoes.IXMENIA_MIN_OCORRENCIAS)
				this.tokens.remove(i);
		}
	}

	public void removerPontuacao(){
		for(int i = this.tokens.size() - 1; i >= 0; i--)
		{
			if(this.tokens.get(i).getEhPontuacao())
				this.tokens.remove(i);
		}
	}

	public void removerStopWords(StopWords stopWords){
		for(int i = this.tokens.size() - 1; i >= 0; i--)
		{
			if(stopWords.isStopWord(this.tokens.get(i).getLexema()))
				this.tokens.remove(i);
		}
	}

	/**
	 * Lexemes of the composite tokens that occur more than once, in base order.
	 */
	public ArrayList<String> TokensRepetidos(){
		ArrayList<String> repetidos = new ArrayList<String>();
		for(int i = 0; i < this.tokens.size(); i++)
		{
			if(this.tokens.get(i).ehComposto() && this.tokens.get(i).getOcorrencias() > 1)
				repetidos.add(this.tokens.get(i).getLexema());
		}
		return repetidos;
	}

	/**
	 * Removes each word group that stands, as whole words, inside a longer lexeme of this base:
	 * "banco de" goes when "banco de dados" is here.
	 */
	public void removerTokensMenores(){
		for(int i = this.tokens.size() - 1; i >= 0; i--)
		{
			String lexema = this.tokens.get(i).getLexema();
			if(lexema.contains(" ") && this.contidoEmOutro(lexema))
				this.tokens.remove(i);
		}
	}

	private boolean contidoEmOutro(String lexema){
		for(int j = 0; j < this.tokens.size(); j++)
		{
			String outro = this.tokens.get(j).getLexema();
			if(outro.length() > lexema.length() && (" " + outro + " ").contains(" " + lexema + " "))
				return true;
		}
		return false;
	}

	/**
	 * Removes each single word that is one of the words of a word group of this base: "dados"
	 * goes when "banco de dados" is here.
	 */
	public void removeConceitosSimples(){
		for(int i = this.tokens.size() - 1; i >= 0; i--)
		{
			String lexema = this.tokens.get(i).getLexema();
			if(!lexema.contains(" ") && this.contidoEmOutro(lexema))
				this.tokens.remove(i);
		}
	}

	public void ordenarConceitosOcorrenciaMaior(){
		Collections.sort(this.tokens, new Comparator<Token>() {
			public int compare(Token t1, Token t2) {
				return t2.getOcorrencias() - t1.getOcorrencias();
			}
		});
	}

	public void ordenarConceitosOcorrencia(){
		Collections.sort(this.tokens, new Comparator<Token>() {
			public int compare(Token t1, Token t2) {
				return t1.getOcorrencias() - t2.getOcorrencias();
			}
		});
	}

	public void ordenarConceitosOrdemAlfabetica(){
		final Collator collator = Collator.getInstance(new Locale("pt", "BR"));
		Collections.sort(this.tokens, new Comparator<Token>() {
			public int compare(Token t1, Token t2) {
				return collator.compare(t1.getLexema(), t2.getLexema());
			}
		});
	}

	/**
	 * divisaoTexto holds the text one lexeme an entry, with a line separator entry after each
	 * line. The tokens of this base that stand within TAMANHO_JANELA entries of one another, on the
	 * same line, become neighbours.
	 */
	public void GerarVizinhos(ArrayList<String> divisaoTexto){
		String separador = System.getProperty("line.separator");

		for(int i = 0; i < divisaoTexto.size(); i++)
		{
			Token token = this.getToken(divisaoTexto.get(i));
			if(token == null) continue;

			// Para tras e para frente, parando na quebra de linha
			for(int passo = -1; passo <= 1; passo += 2)
			{
				for(int k = 1; k <= TAMANHO_JANELA; k++)
				{
					int j = i + passo * k;
					if(j < 0 || j >= divisaoTexto.size() || divisaoTexto.get(j).equals(separador)) break;

					Token vizinho = this.getToken(divisaoTexto.get(j));
					if(vizinho != null && vizinho != token)
						token.addVizinho(vizinho.getId());
				}
			}
		}
	}

	public void setStopWords(StopWords stopWords){
		this.stopWords = stopWords;
	}

	public boolean addConceito(String conceito){
		if(this.getToken(conceito) != null || this.stopWords.isStopWord(conceito))
			return false;

		this.tokens.add(new Token(conceito));
		return true;
	}

	public boolean removeConceito(String conceito){
		int i = this.posicao(conceito);
		if(i == -1) return false;

		this.tokens.remove(i);
		return true;
	}

	/**
	 * The related concept becomes a neighbour of the concept, in that direction only. It is added
	 * first when absent, as a saved base may list it further down.
	 */
	public boolean addConceitoRelacionado(String conceito, String conceitoRelacionado){
		Token token = this.getToken(conceito);
		if(token == null) return false;

		if(this.getToken(conceitoRelacionado) == null && !this.addConceito(conceitoRelacionado))
			return false;

		token.addVizinho(this.getIdToken(conceitoRelacionado));
		return true;
	}

	public boolean removeConceitoRelacionado(String conceito, String conceitoRelacionado){
		Token token = this.getToken(conceito);
		Token relacionado = this.getToken(conceitoRelacionado);
		if(token == null || relacionado == null) return false;

		token.removeVizinho(relacionado.getId());
		return true;
	}

	public void setOcorrenciasConceito(String conceito, int ocorrencias){
		Token token = this.getToken(conceito);
		if(token != null) token.setOcorrencias(ocorrencias);
	}

	public Base clonar(){
		Base clone = new Base();
		clone.tokens.addAll(this.tokens);
		clone.stopWords = this.stopWords;
		return clone;
	}

	public void addInformacoes(ArrayList<String> informacoes){
		this.informacoes.add(informacoes);
	}

	public ArrayList<String> getInformacoes(String conceito){
		int i = this.posicao(conceito);
		if(i == -1 || i >= this.informacoes.size()) return null;

		return this.informacoes.get(i);
	}

	public static void printRepositorioTokens(Base base){
		for(int i = 0; i < base.size(); i++)
			System.out.println(base.get(i).getLexema() + " " + base.get(i).getOcorrencias());
	}
}
