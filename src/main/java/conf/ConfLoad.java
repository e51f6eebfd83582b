/*
 * Keeps key/value settings in a java.util.Properties, filled from a file path or from an open
 * stream. The typed setters all store string values, and getProperty returns them. For instances
 * built from a path, guardar writes every entry back to that same path and replaces the whole
 * file.
 */
package conf;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;



public class ConfLoad {

	/**
	 * Shared by every accessor; a key that is absent here makes getProperty return null.
	 */
	protected Properties configuracao;
	protected String endArquivo;
	protected ConfLoad confManager;
	
    public ConfLoad(String endArquivo) throws FileNotFoundException, IOException{
    	
    	this.endArquivo = endArquivo;
    	
    	this.configuracao = new Properties();
    	
        try {
        	File arquivo = new File(this.endArquivo); 
        	// A missing file is first created empty, so a first run starts with no settings
        	// instead of failing; an IOException from creating it propagates unchanged.
        	if(arquivo.exists() == false)
        	{
        		arquivo.createNewFile();
        	}
        	FileInputStream entrada = new FileInputStream(endArquivo);
        	try {
        		// Properties.load on a raw byte stream decodes as ISO-8859-1, unlike the reader
        		// used by the stream constructor.
        		configuracao.load(entrada);
        	} finally {
        		entrada.close();
        	}
        }
        catch(FileNotFoundException fnfE)
        {
        	// Any open failure, such as a path naming a directory, surfaces with this fixed
        	// message, and the original detail is dropped.
        	throw new FileNotFoundException("ARQUIVO DE CONFIGURACAO NAO ENCONTRADO!");
        }
    }
    
    /**
     * Reads with the platform default charset and closes the stream. A null stream, as a missing
     * resource gives, fails as a missing file. endArquivo stays null for instances built this way.
     */
    public ConfLoad(InputStream entrada) throws IOException
    {
    	if(entrada == null) throw new FileNotFoundException("ARQUIVO DE CONFIGURACAO NAO ENCONTRADO!");
    	this.configuracao = new Properties();
    	try {
    		configuracao.load(new InputStreamReader(entrada));
    	} finally {
    		entrada.close();
    	}
    }
    
    /**
     * Each typed overload stores the String.valueOf text, e.g. true becomes "true" and 2.5f
     * becomes "2.5", so reads always come back as strings.
     */
    public void setProperty(String propriedade, boolean valor)
    {
    	setProperty(propriedade, String.valueOf(valor));
    }
    
    public void setProperty(String propriedade, double valor)
    {
    	setProperty(propriedade, String.valueOf(valor));
    }
    
    public void setProperty(String propriedade, float valor)
    {
    	setProperty(propriedade, String.valueOf(valor));
    }
    
    public void setProperty(String propriedade, int valor)
    {
    	setProperty(propriedade, String.valueOf(valor));
    }
    
    public void setProperty(String propriedade, String valor)
    {
    	configuracao.setProperty(propriedade, valor);
    }
    
    public String getProperty(String propriedade)
    {
    	return configuracao.getProperty(propriedade);
    }
    
    /**
     * Overwrites the file, and store adds the comment and a timestamp as # lines. An IOException
     * is only printed, so callers cannot tell that a save failed.
     */
    public void guardar()
    {
    	try {
			FileOutputStream saida = new FileOutputStream(endArquivo);
			try {
				configuracao.store(saida, "Configuracoes do sistema >> NAO MEXER POR AQUI <<");
			} finally {
				saida.close();
			}
		} catch (IOException ioE) {
			System.err.println("ERRO DE IO AO GUARDAR AS CONFIGURACOES!");
		}	
    }

}
