/*
 * Loads system settings from the configuracoes.txt resource next to this class into public static
 * fields that other code reads once carregarConfiguracoes has run. The stop-word and
 * profile-directory keys are required, the data directory has a default, and the charset may stay
 * null.
 */
package conf;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.StringTokenizer;


public class Configuracoes {

	public static int IXMENIA_N;
	public static int IXMENIA_PARTES_TEXTO;
	public static float IXMENIA_COEF_SEMELHANCA;
	public static float IXMENIA_MIN_OCORRENCIAS;
	
	public static String SISTEMA_DIRETORIO_DADOS;
	public static String SISTEMA_CHARSET;
	public static String[] SISTEMA_ARQUIVO_STOP_WORDS;
	public static String SISTEMA_DIRETORIO_PERFIS_CONF;
	
	public static int IDIOMA = 1;
	
	public static int maiorValorOcorrencia = 0;
	
	public static int tipoMineracao = 0;
	public static int relacaoVizinhos = 0;
	public static int escolhaVizinhos = 0;
	public static int minConceitos = 0;
	
	public void carregarConfiguracoes() throws FileNotFoundException, IOException, ExParametroNaoEncontrado
    {
		
		// getResourceAsStream resolves the name relative to the conf package; if the resource is
		// absent, the null stream makes ConfLoad throw FileNotFoundException.
		ConfLoad confLoad = new ConfLoad(this.getClass().getResourceAsStream("configuracoes.txt"));
		
		String strSISTEMA_DIRETORIO_DADOS = confLoad.getProperty("SISTEMA.DIRETORIO_DADOS");
		String strSISTEMA_CHARSET = confLoad.getProperty("SISTEMA.CHARSET");
		String strSISTEMA_ARQUIVO_STOP_WORDS = confLoad.getProperty("SISTEMA.ARQUIVO_STOP_WORDS");
		String strSISTEMA_DIRETORIO_PERFIS_CONF = confLoad.getProperty("SISTEMA.DIRETORIO_PERFIS_CONF");
		
		// Both required keys are checked before any static field is assigned, so a failed load
		// leaves earlier values untouched.
		if(strSISTEMA_ARQUIVO_STOP_WORDS==null||strSISTEMA_ARQUIVO_STOP_WORDS.length()==0)
		{
			throw new ExParametroNaoEncontrado("SISTEMA.ARQUIVO_STOP_WORDS");
		}
		if(strSISTEMA_DIRETORIO_PERFIS_CONF==null||strSISTEMA_DIRETORIO_PERFIS_CONF.length()==0)
		{
			throw new ExParametroNaoEncontrado("SISTEMA.DIRETORIO_PERFIS_CONF");
		}
		if(strSISTEMA_DIRETORIO_DADOS==null)
		{
			strSISTEMA_DIRETORIO_DADOS = "dados/";
		}
		
		SISTEMA_DIRETORIO_DADOS = strSISTEMA_DIRETORIO_DADOS;
		// May be null when the key is absent; Arquivo falls back to ISO-8859-1 in that case.
		SISTEMA_CHARSET = strSISTEMA_CHARSET;
		
		// a lista de arquivos de stop words vem separada por espacos
		StringTokenizer tkSISTEMA_ARQUIVO_STOP_WORDS = new StringTokenizer(strSISTEMA_ARQUIVO_STOP_WORDS, " ");
		// Runs of spaces count as one separator, so "a.txt  b.txt" gives two entries. A value made
		// only of spaces passes the check above but yields an empty array.
		SISTEMA_ARQUIVO_STOP_WORDS = new String[tkSISTEMA_ARQUIVO_STOP_WORDS.countTokens()];
		int i = 0;
		while(tkSISTEMA_ARQUIVO_STOP_WORDS.countTokens()>0)
		{
			SISTEMA_ARQUIVO_STOP_WORDS[i] = tkSISTEMA_ARQUIVO_STOP_WORDS.nextToken();
			i++;
		}
		
		SISTEMA_DIRETORIO_PERFIS_CONF = strSISTEMA_DIRETORIO_PERFIS_CONF;
		
    }
	
}
