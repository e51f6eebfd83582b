package ixmenia;

import java.util.ArrayList;

import ptstemmer.Stemmer;

/**
 * Extracts candidate concepts (single words and word groups) from text given as lines. It makes
 * two passes: the first finds repeated word groups, and the second re-tokenizes the text, joining
 * those groups into single tokens.
 */
public class Ixmenia {
	
	private int n;  //Quantidade de Tokens
	private int partesTexto; // Divide texto em partes
	private int linhas; // Quantidade de linhas
	private float linhasParte; // Pega o valor do número de linhas por parte... p/ facilitar na hora de pegar a posicao do texto.
	private StopWords stopWords; 
	private Base baseConceitos;
	private Base baseGerada; // Guarda todos os compostos gerados num texto
	private ArrayList<String> compostos; // Guarda todos os compostos das palavras geradas em baseGerada
	private boolean selecaoAutomatica;
	private int conceitosTexto;
	
	private ArrayList<String> divisaoTexto;

	public Ixmenia() {
		//Contrutor padrão
		this.n=0;
		this.partesTexto=1;
		// linhas and linhasParte stay at -1 until start sets them. calculaPosicaoTexto and both
		// tokenizers read them, so start must run first.
		this.linhas=-1;
		this.linhasParte=-1;
		this.stopWords = new StopWords(null);
		this.baseConceitos = new Base();
		this.compostos = new ArrayList<String>();
		this.selecaoAutomatica = false;
		this.conceitosTexto = 0;
		this.divisaoTexto = new ArrayList<String>();
	}
	
	public Ixmenia(int n, int partesTexto){
		this.n = n;
		this.partesTexto = partesTexto;
		this.linhas=-1;
		this.linhasParte=-1;
		this.stopWords = new StopWords(null);
		this.baseConceitos = new Base();
		this.compostos = new ArrayList<String>();
		this.selecaoAutomatica = false;
		this.conceitosTexto = 0;
		this.divisaoTexto = new ArrayList<String>();
	}
	
	
	/**
	 * Maps a 1-based line number to the 1-based part of the text it falls in, rounding up. With 8
	 * lines in 4 parts (linhasParte 2), line 1 gives 4-3.5=0.5, so part 1. Line 5 gives 2.5, so
	 * part 3. Line 8 gives exactly 4.
	 */
	private int calculaPosicaoTexto(int posReal)
	{
		//Calcula a posição em que se encontra no texto, exemplo 3 de 4...
		float auxFlPosTexto = this.partesTexto-((this.linhas-posReal)/this.linhasParte);
		
		int posTexto = (int)auxFlPosTexto;
		
		auxFlPosTexto-=(int)auxFlPosTexto;
		
	
		// Only a positive fraction rounds up; an exact value such as 4.0 is kept as it is.
		if(auxFlPosTexto>0){posTexto++;} //Se posTexto for quebrado... sempre "para cima".. 
										//3,75 = 4
		
		return posTexto;
	}
	
	
	/**
	 * First-pass tokenizer. Letters accumulate into a word. Spaces, digits, tabs, newlines and
	 * '/', '\'', '^', '%' only end the word. The listed punctuation ends the word and also becomes
	 * its own token flagged as punctuation. Any other character is dropped without ending the
	 * word, so the letters on both sides of it join into one word.
	 */
	private ArrayList<Token> extrairTokens(ArrayList<String> linhasTexto){
		
		ArrayList<Token> tokens = new ArrayList<Token>();
		Token token = null;
		
		String texto=null;
		StringBuffer buff=null;
		char c;
		int posTexto = 0;
		for (int i = 0; i < this.linhas; i++)
		{
			posTexto = this.calculaPosicaoTexto(i+1);
			
			texto = linhasTexto.get(i);
			// The end of each line is read as a '\n', which ends the word still in the buffer.
			buff = new StringBuffer();
			int tamLinha = texto.length();
			for (int j = 0; j <= tamLinha; j++)
			{
				c = (j < tamLinha) ? texto.charAt(j) : '\n';
				
				if(ehLetra(c)){buff.append(c);} //Se fo letra.. coloca no buff
				else //Se n for letra...
				{ 
					if(c == ' ' || (c>='0' && c <= '9') || c == '\n' || c == '\t' || c == '/' || c == '\''|| c == '^' || c == '%') //Se for espaco ou numero
					{
						 if(buff.length()>0){ //... se tem algo dentro do buff...		
							token = new Token(buff.toString(), posTexto);				
							tokens.add(token);
							buff = new StringBuffer();		 
						}
					}
					else if(c == '!' || c=='"' || c=='$' || c=='(' || c==')' || c=='+' || c==','||
							c=='.' || c==':' || c==';'|| c=='=' || c=='?' || c=='[' || c==']' ||
							 c=='_' || c=='²')
					{
						if(buff.length()>0){ //... se tem algo dentro do buff...
							token = new Token(buff.toString(), posTexto);
							tokens.add(token);
							buff = new StringBuffer();		 
						}
						
						buff.append(c);
						token = new Token(buff.toString(), posTexto);
						token.setEhPontuacao(true);
						tokens.add(token);
						buff = new StringBuffer();
					}
				}
			}
		}
		
		return tokens; 
	}
	

	
	/**
	 * Second-pass tokenizer. Consecutive words that begin an entry of compostos are merged into one
	 * token, and other words become single tokens. Any non-letter ends a word, and punctuation is
	 * not emitted. Every emitted lexeme is also appended to divisaoTexto, with a line separator
	 * after each line; GerarVizinhos reads that sequence later.
	 */
	private ArrayList<Token> extrairTokensNovo(ArrayList<String> linhasTexto, ArrayList<String> compostos){
		
		// Rotina para collocations...
		
		int posicaoComposto = 0;
		
		// All groups are joined with spaces; a word found anywhere in them is checked further below.
		String todos = "";
		if( !compostos.isEmpty())
		{
			
		   todos = compostos.get(0) + " ";
		   
		   for(int i = 1; i<compostos.size(); i++)
			   todos += compostos.get(i) + " "; 
		   
		}
		
		
		ArrayList<Token> tokens = new ArrayList<Token>();
		Token token = null;
		Token auxToken = null;
		
		String texto=null;
		StringBuffer buff=null;
		StringBuffer auxbuff=null;
		char c;
		int posTexto = 0;
		for (int i = 0; i < this.linhas; i++)
		{
			posTexto = this.calculaPosicaoTexto(i+1);
			
			texto = linhasTexto.get(i);
			buff = new StringBuffer();
			auxbuff = new StringBuffer();
			int tamLinha = texto.length();
			for (int j = 0; j <= tamLinha; j++)
			{
				c = (j < tamLinha) ? texto.charAt(j) : '\n';
				
				if(ehLetra(c)){buff.append(c);} //Se fo letra.. coloca no buff
				else //Se n for letra...
				{ 
							
					if( buff.length()>0)  //Tem algo no buffer...					
					{
						
						if(todos.contains(buff.toString())) //Ja está em uma das palavras stem... posso fazer algo
						{
							
							if(auxToken== null && false == stopWords.isStopWord(buff.toString()))  //Primeira palavra encontrada... e n é stop word
							{
								// When several groups begin with the word, the last one wins, and
								// later words are checked against that one group only.
								for(int posicao = 0; posicao<compostos.size(); posicao++)
								{
									if((compostos.get(posicao)+" ").startsWith(buff.toString()+" "))
									{
										posicaoComposto = posicao;
									}
								}
									
								auxToken = new Token(buff.toString(),posTexto);
								auxbuff = buff;
							
							}
							else if(auxToken!= null) // Ja tem algo... ver
							{
								
								// The group goes on while the words read so far begin it.
								if((compostos.get(posicaoComposto)+" ").startsWith(auxbuff.toString()+" "+buff.toString()+" "))
								{
									auxToken = new Token(auxbuff.toString() + " " + buff.toString(), posTexto);
									auxbuff.append(" "); //Expande o BUFF
									auxbuff.append(buff);
								}
								else //Quebrou a comunicação... 
								{
									// Resumindo... guarda o texto do auxbuffer e guarda o texto do buffer... junta tudo...
									
									tokens.add(auxToken);
									divisaoTexto.add(auxToken.getLexema());
									
									
									auxToken = null;
									auxbuff = null;
									
										// The word that broke the group is emitted on its own; it
										// does not open a new group.
										token = new Token(buff.toString(), posTexto);
										tokens.add(token);
										divisaoTexto.add(token.getLexema());
							
								}
							
							}	
							else // Stop word fora de um grupo... vai sozinha
							{
								token = new Token(buff.toString(), posTexto);
								tokens.add(token);
								divisaoTexto.add(token.getLexema());
							}
							
						}
						else  // Nao tem em nenhuma das palavras compostas...
						{
							if(auxToken!=null) // se tiver algo... coloca no aux...
							{
								tokens.add(auxToken);
								divisaoTexto.add(auxToken.getLexema());
								
								auxToken = null;
								
								auxbuff = null;
								
							}
							
							token = new Token(buff.toString(), posTexto);
							tokens.add(token);
							divisaoTexto.add(token.getLexema());
						}
						
						
						buff = new StringBuffer();
					}
					
					 // An open group is flushed at the end of each line, so merged tokens never span lines.
					 if(c =='\n')  // Acabou uma linha
					{
						
						 if(auxToken!=null) // se tiver algo... coloca no aux...
						 {
							tokens.add(auxToken);
							divisaoTexto.add(auxToken.getLexema());
							
							auxToken = null;
							auxbuff = null;
							
						 }
						 
						 divisaoTexto.add(System.getProperty("line.separator"));
					}
					
				}
			}
		}
		
		return tokens; 
	}
	
	
	
	/**
	 * Builds n-grams. Every token enters the base alone. Then each token that is neither a stop
	 * word nor punctuation starts a window over the next n-1 tokens. Punctuation inside the window
	 * is skipped without ending it. Stop words are kept in the lexeme, but a group is stored only
	 * when it ends on a non-stop word. With n=3 and "banco de dados", "banco de" is not stored and
	 * "banco de dados" is. start ignores the returned base and uses only the compostos field,
	 * which is updated only when n>1.
	 */
	private Base analisarNTokens(ArrayList<Token> tokens)
	{
		Base baseGerada = new Base();
		
		// Povoa base com 1 token do total
		for (int i = 0; i < tokens.size(); i++)
			baseGerada.add(tokens.get(i));
		
		
		if(this.n>1)
		{
		Token auxToken=null;	
		Token novoToken=null;
		String lexema=null;
		int j;
		int[] ids = new int[this.n];
		int tamListaTokens = tokens.size();
		
		
		for (int i = 0; i < tamListaTokens; i++)
		{
				auxToken   = tokens.get(i);
				lexema=auxToken.getLexema();
				ids[0]=baseGerada.getIdToken(lexema);
				
					if(!stopWords.isStopWord(auxToken.getLexema()) && !auxToken.getEhPontuacao()) //Se não é ponto/stopword
					{	
						try
						{
						// A window stops at the end of the original tokens, so the last
						// tokens yield shorter windows.
						for(j=1; j<this.n && i+j<tamListaTokens; j++)
						{	
							auxToken = tokens.get(i+j);
							
									if(!auxToken.getEhPontuacao()) //Se não é pontuacao
									{
										ids[j]=baseGerada.getIdToken(auxToken.getLexema());
										
										lexema+=" ";
										lexema+=auxToken.getLexema();
										
										
										if(!stopWords.isStopWord(auxToken.getLexema())) //Se não é stopword
										{
											//Está nesta parte pq tem de atualizar os ids com a parte de cima... 
											//	claro, deve ser atualmetne quando tiver uma palavra não apenas ponto/stopword
											
											novoToken = new Token(lexema,auxToken.getPosicoesTexto());
											novoToken.addIds(ids);
											baseGerada.add(novoToken);
											
											// Groups are appended after tamListaTokens was fixed,
											// so none of them starts a window of its own.
											tokens.add(novoToken); //ADICIONANDO COMPOSTO.. tbm para analisar vizinhos...
										}
									}
						}
						
						// Zeroes the used slots so this window's ids do not carry into the next
						// one; addIds skips zeros.
						while(j>1)
						{
							j--;
							ids[j]=0;
						}
						
						}
					catch(IndexOutOfBoundsException e){
						                               // Fim da lista de tokens
						                              }
					}
			}

	
		baseGerada.removerTokensPorTamanhoOcorrencias();
		
		baseGerada.removerPontuacao();
		baseGerada.removerStopWords(this.stopWords);
		this.compostos  =  baseGerada.TokensRepetidos();
		
	}	
		
		
		
		return baseGerada;
	}
	
	
	/**
	 * Filters the second-pass tokens. start always sets selecaoAutomatica, so every call from
	 * start runs removerTokensMenores.
	 */
	private Base analisarNTokensNovo(ArrayList<Token> tokens)
	{
		Base baseGerada = new Base();
		
		// Povoa base com 1 token do total
		
		for (int i = 0; i < tokens.size(); i++)
			baseGerada.add(tokens.get(i));

		baseGerada.removerTokensPorTamanhoOcorrencias();
		baseGerada.removerPontuacao();
		baseGerada.removerStopWords(this.stopWords);
		
		if(this.selecaoAutomatica)
		    baseGerada.removerTokensMenores();	//Remove todos os grupos de palavras que são menores do que algum grupo que continha a palavra.. por exemplo
													//tokens = IFES - IF - ES .. SE o ideal é IF - ES.. então o IFES, que virá sempre antes do IF, vira menor e é removido
		
		return baseGerada;
	}
	
	public String descobrirStem(String palavra){
		
		Stemmer st = Stemmer.StemmerFactory(Stemmer.StemmerType.ORENGO);
		st.enableCaching(1000);
		
		return st.wordStemming(palavra);
	}
	
	/**
	 * Keeps only the first token for each stem and removes the rest. The survivor is whichever
	 * comes first in baseGerada's current order, which start has just set with
	 * ordenarConceitosOcorrenciaMaior.
	 */
	public void descobrirStemConceitos(){
		String strConceito="";
		Token token=null;
		ArrayList<String> stems = new ArrayList<String>();
		
		for (int i = 0; i < this.baseGerada.size(); i++)
		{
			token = this.baseGerada.get(i);
			strConceito = token.getLexema();
			
			String descStem = descobrirStem(strConceito);
			
			if(!stems.contains(descStem)){
				stems.add(descStem);
			}
			else{
				// Steps back so the element shifted into position i is not skipped.
				this.baseGerada.remove(i);
				i--;
			}
		}
	}
		
	
	
	public Base getBaseConceitos()
	{
		return this.baseConceitos;
	}
	
	public void limparBaseConceitos()
	{
		this.baseConceitos.limpar();
	}
	
	
	public Base getBaseConceitosGerada()
	{
		return this.baseGerada;
	}
	
	
	/**
	 * The steps run in a fixed order. The counts are set before extraction. The first pass fills
	 * compostos before the second pass reads it. The second pass fills divisaoTexto before
	 * GerarVizinhos. An empty linhasTexto yields no tokens.
	 */
	public void start(int n, int partesTexto, ArrayList<String> linhasTexto, StopWords stopWords, boolean treinarBase)
	{
		this.selecaoAutomatica = true;
		
		if(stopWords==null){stopWords = new StopWords(null);} //Por enquanto.. uma nova.. com lista de stop words null
		
		//Necessário ter os parametros antes de começar o processo de mineração
		this.n=n;
		this.partesTexto=partesTexto;
		
		this.stopWords=stopWords;
		
		
		this.linhas=linhasTexto.size();
		// For example, 10 lines in 4 parts give 2.5 lines per part.
		this.linhasParte = (float)this.linhas/this.partesTexto;
		
		//Extraindo Tokens...
		ArrayList<Token> tokensIniciais = this.extrairTokens(linhasTexto);
		this.analisarNTokens(tokensIniciais);
		
		// Rotina para collocations...
		this.divisaoTexto = new ArrayList<String>(); // Cada texto tem sua propria sequencia
		ArrayList<Token> tokens = extrairTokensNovo(linhasTexto, this.compostos);
		this.baseGerada = analisarNTokensNovo(tokens);
		this.baseGerada.removeConceitosSimples();
		this.baseGerada.ordenarConceitosOcorrenciaMaior();

		this.descobrirStemConceitos();
		this.baseGerada.GerarVizinhos(this.divisaoTexto);

		// Training runs before the alphabetical sort, so it sees baseGerada in occurrence order.
		if(treinarBase)
			this.treinarBaseConceitos(this.baseGerada);
		
		this.baseGerada.ordenarConceitosOrdemAlfabetica();
	
	}
	
	
	/**
	 * Copies every token of the given base into the field baseConceitos, then records each token's
	 * neighbours as related concepts by lexeme. Neighbour ids not found in the given base are
	 * skipped. The parameter shadows the field of the same name.
	 */
	public void treinarBaseConceitos(Base baseConceitos)
	{
		//Coloca todos os conceitos nos vizinhos de cada um
		
		Token token=null;
		Token auxToken=null;
		int[] vizinhos=null;
		
		
		for (int i = 0; i < baseConceitos.size(); i++)
		{
			token = baseConceitos.get(i);
			this.baseConceitos.add(token);
				
		}
		
		for (int i = 0; i < baseConceitos.size(); i++)
		{
			
			token = baseConceitos.get(i); //Pega o token
			vizinhos = token.getVizinhos(); //Pega os vizinhos
				
			for(int j = 0; j<vizinhos.length; j++) //Olha para cada vizinho, que é um ID de token
			{
				auxToken = baseConceitos.getToken(vizinhos[j]);
				
				if(auxToken!=null){
					this.baseConceitos.addConceitoRelacionado(token.getLexema(), auxToken.getLexema());
				}
					
			}
				
		}
		
		this.baseConceitos.ordenarConceitosOrdemAlfabetica();
	}
	
	
	/**
	 * start assigns the stopWords field directly, so only this method also passes the list to
	 * baseConceitos.
	 */
	public void setStopWords(StopWords stopWords)
	{
		this.stopWords = stopWords;
		this.baseConceitos.setStopWords(stopWords);
	}

	
	/**
	 * Accepts ASCII letters plus a fixed set of extra character codes; both tokenizers treat
	 * everything else as a non-letter.
	 */
	public boolean ehLetra(char c)
	{	
		if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z'))
		{
			return true;
		}
		else if (c == (char) 170) {
			return true;
		} else if (c == (char) 192) {
			return true; // MAISCULA
		} else if (c == (char) 195) {
			return true; // MAISCULA
		} else if (c == (char) 201) {
			return true; // MAISCULA
		} else if (c == (char) 205) {
			return true; // MAISCULA
		} else if (c == (char) 212) {
			return true; // MAISCULA
		} else if (c == (char) 193 || c == (char) 194 || c == (char) 199 || c == (char) 202 || c == (char) 211
				|| c == (char) 213 || c == (char) 214 || c == (char) 218 || c == (char) 220) {
			return true; // MAISCULA
		} else if (c == (char) 225) {
			return true;
		} else if (c == (char) 224) {
			return true;
		} else if (c == (char) 226) {
			return true;
		} else if (c == (char) 227) {
			return true;
		} else if (c == (char) 231) {
			return true;
		} else if (c == (char) 233) {
			return true;
		} else if (c == (char) 234) {
			return true;
		} else if (c == (char) 237) {
			return true;
		} else if (c == (char) 243) {
			return true;
		} else if (c == (char) 244) {
			return true;
		} else if (c == (char) 245) {
			return true;
		} else if (c == (char) 246) {
			return true;
		} else if (c == (char) 250) {
			return true;
		} else if (c == (char) 252) {
			return true;
		} else {
			return false;
		}		
	}
	
	public void print(String oque)
	{
		System.out.println(oque);
	}
	
	public void print(int oque)
	{
		System.out.println(oque);
	}
	
	
}
