package sistema;

import conf.ConfLoad;
import conf.Configuracoes;
import conf.ExParametroNaoEncontrado;
import conf.Perfil;

import io.Arquivo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

import ixmenia.Base;
import ixmenia.Ixmenia;
import ixmenia.StopWords;
import ixmenia.Token;

/**
 * Esta classe gerencia toda a inteligencia do sistema.
 * Métodos utilitários para utilização dos diversos componentes do sistema estão disponíveis, incluindo
 * acesso aos conceitos relacionados da base gerada.
 * As configurações do sistema são obtidas através da classe Configuracoes.
 * Os perfis são carregados dos recursos enorme.per, grande.per, medio.per e pequeno.per.
 */
public class Gerenciador {

    public static final int NADA_ACONTECEU=0;
    public static final int GERAR_GRAFO_TERMOS_PODADOS=1;

    private Ixmenia ixmenia;
    private Arquivo arquivo;
    private Configuracoes configuracoes;
    private StopWords stopWords;
    private Base baseConceitos;

    private ArrayList<Perfil> perfis;
    private Perfil perfilCorrente;

    /**
     * Cria um gerenciador com as configurações iniciais.
     * O conjunto de perfis é carregado logo após a criação do objeto através do método carregarPerfis_Resource()
     */
    public Gerenciador(){
        this.configuracoes=new Configuracoes();
        this.perfis=new ArrayList<Perfil>();
        // The miner must exist before carregarStopWords_Resource, which hands it the stop-word
        // set.
        this.ixmenia=new Ixmenia();
        try {
            // On any load failure a dialog is shown and construction goes on with the values
            // Configuracoes already holds.
            this.configuracoes.carregarConfiguracoes();
        } catch (FileNotFoundException ex) {
            //NAO ENCONTRADO
            ex.printStackTrace();
            // IDIOMA 2 selects English messages; any other value selects Portuguese. The same rule
            // is used throughout this class.
            if(Configuracoes.IDIOMA==2)
                JOptionPane.showMessageDialog(null, "SETTINGS FILE COULD NOT BE FOUND.", ".:: ERROR WHILE LOADING THE FILE::.", JOptionPane.ERROR_MESSAGE);
            else
                JOptionPane.showMessageDialog(null, "ARQUIVO DE CONFIGURACOES NAO ENCONTRADO.", ".:: ERRO AO CARREGAR ::.", JOptionPane.ERROR_MESSAGE);
        } catch (IOException ex) {
            //IO
            if(Configuracoes.IDIOMA==2)
                JOptionPane.showMessageDialog(null, "IO ERROR. PLEASE RESTART...", ".:: COULD NOT LOAD ::.", JOptionPane.ERROR_MESSAGE);
            else
                JOptionPane.showMessageDialog(null, "ERRO DE IO...REINICIE...", ".:: ERRO AO CARREGAR ::.", JOptionPane.ERROR_MESSAGE);
        } catch (ExParametroNaoEncontrado ex) {
            //PARAMETROS
            if(Configuracoes.IDIOMA==2)
                JOptionPane.showMessageDialog(null, "PARAMETER NOT FOUND IN SETTINGS.", ".:: COULD NOT LOAD ::.", JOptionPane.ERROR_MESSAGE);
            else
                JOptionPane.showMessageDialog(null, "PARAMETRO NAO ENCONTRADO NAS CONFIGURACOES.", ".:: ERRO AO CARREGAR ::.", JOptionPane.ERROR_MESSAGE);
        }
        
        // Profile load failures only print a stack trace. The profiles read before the failure
        // stay in the list.
        try {
            this.carregarPerfis_Resource();
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        
        // Built after configuration loading so the loaded charset is used, and before
        // carregarStopWords_Resource, because stop words are read through this.arquivo.
        this.arquivo=new Arquivo(Configuracoes.SISTEMA_CHARSET);
        this.carregarStopWords_Resource();
        this.baseConceitos=new Base();
    }

    /**
     * Carrega o conjunto de perfis do sistemas, de acordo com o caminho passado do arquivo de configurações.
     * Se o caminho estiver incorreto ou não corresponder a um diretório será retornada uma exceção.
     * 
     * @throws java.io.FileNotFoundException
     * @throws java.io.IOException
     * 
     */
    public void carregarPerfis() throws FileNotFoundException, IOException {
        ConfLoad confLoad=null;
        Perfil auxPerfil=null;
        String arquivosPerfil[]=null;
        File diretorioPerfis=new File(Configuracoes.SISTEMA_DIRETORIO_PERFIS_CONF);

        if(!diretorioPerfis.isDirectory()){
            throw new FileNotFoundException("DIRETORIO DE PERFIS NAO ENCONTRADO!");
        }

        // Every entry in the directory is read as a profile, whatever its extension.
        arquivosPerfil=diretorioPerfis.list();
        for(int i=0;i<arquivosPerfil.length;i++){
            // The directory and file name are joined with no separator, so
            // SISTEMA_DIRETORIO_PERFIS_CONF must end with one.
            confLoad=new ConfLoad(Configuracoes.SISTEMA_DIRETORIO_PERFIS_CONF+arquivosPerfil[i]);

            auxPerfil=new Perfil();
            auxPerfil.setNome(confLoad.getProperty("PERFIL.NOME"));
            // A missing or malformed property makes the parse throw, and the profiles already read
            // stay in the list.
            auxPerfil.setCoefSemelhanca(Float.parseFloat(confLoad.getProperty("PERFIL.COEF_SEMELHANCA")));
            auxPerfil.setMinOcorrencias(Integer.parseInt(confLoad.getProperty("PERFIL.MIN_OCORRENCIAS")));
            auxPerfil.setN(Integer.parseInt(confLoad.getProperty("PERFIL.N")));
            auxPerfil.setPartesTexto(Integer.parseInt(confLoad.getProperty("PERFIL.PARTES_TEXTO")));

            this.perfis.add(auxPerfil);
            confLoad=null;
            auxPerfil=null;
        }

        // The first listed file becomes current, and File.list gives no fixed order. An empty
        // directory makes get(0) throw. The IXMENIA_* settings are not updated here.
        this.perfilCorrente=this.perfis.get(0);
    }
    
    /**
     * Método que carrega os perfis a partir dos recursos da aplicação. 
     * @throws FileNotFoundException -- Quando não encontra um perfil;
     * @throws IOException 
     */
    public void carregarPerfis_Resource() throws FileNotFoundException, IOException{
        // As in carregarPerfis, the first profile loaded becomes current.
        ConfLoad confLoad=null;
        Perfil auxPerfil=null;
        
        String[] arquivosPerfil={"enorme.per","grande.per","medio.per","pequeno.per"};
        
        for(int i=0;i<arquivosPerfil.length;i++){
            // Relative resource names resolve against this class's package, so the .per files must
            // sit beside Gerenciador. The array fixes the order in which profiles are added.
            confLoad=new ConfLoad(this.getClass().getResourceAsStream(arquivosPerfil[i]));

            auxPerfil=new Perfil();
            auxPerfil.setNome(confLoad.getProperty("PERFIL.NOME"));
            auxPerfil.setCoefSemelhanca(Float.parseFloat(confLoad.getProperty("PERFIL.COEF_SEMELHANCA")));
            auxPerfil.setMinOcorrencias(Integer.parseInt(confLoad.getProperty("PERFIL.MIN_OCORRENCIAS")));
            auxPerfil.setN(Integer.parseInt(confLoad.getProperty("PERFIL.N")));
            auxPerfil.setPartesTexto(Integer.parseInt(confLoad.getProperty("PERFIL.PARTES_TEXTO")));

            // Profiles are appended, never replaced. Loading twice duplicates names, and
            // setPerfilCorrente then always picks the first match.
            this.perfis.add(auxPerfil);
            confLoad=null;
            auxPerfil=null;
        }        
        this.perfilCorrente=this.perfis.get(0);
    }
    
    /**
     * Salva todos os perfis para o diretório padrão de configurações.
     * 
     * @see Configuracoes.java
     * @throws java.io.FileNotFoundException
     * @throws java.io.IOException
     * 
     */
    public void salvarPerfis() throws FileNotFoundException, IOException{
        ConfLoad confLoad=null;
        Perfil auxPerfil=null;

        String diretorioPerfis=Configuracoes.SISTEMA_DIRETORIO_PERFIS_CONF;
        String extensao=".per";

        for(int i=0;i<this.perfis.size();i++){

            auxPerfil=this.perfis.get(i);
            // The file name is the profile name plus ".per", so two profiles with the same name
            // write to the same file and the later one wins.
            confLoad=new ConfLoad(diretorioPerfis+auxPerfil.getNome()+extensao);

            confLoad.setProperty("PERFIL.NOME", auxPerfil.getNome());
            confLoad.setProperty("PERFIL.COEF_SEMELHANCA", auxPerfil.getCoefSemelhanca());
            confLoad.setProperty("PERFIL.MIN_OCORRENCIAS", auxPerfil.getMinOcorrencias());
            confLoad.setProperty("PERFIL.N", auxPerfil.getN());
            confLoad.setProperty("PERFIL.PARTES_TEXTO", auxPerfil.getPartesTexto());
            
            confLoad.guardar();
            

        }
    }
    
    /**
     * Seta um perfil qualquer como corrente (usado pelo ixmenia durante a obtenção dos conceitos)
     * 
     * @param perfil Nome do perfil a ser setado como corrente.
     */
    private void setPerfilCorrente(String perfil){
        // The profile's values are copied into static Configuracoes fields, which ixmenia.start
        // later reads. If no name matches exactly (case-sensitive), nothing changes and the
        // previous settings stay.
        Perfil auxPerfil=null;
        for(int i=0;i<this.perfis.size();i++){
            auxPerfil=this.perfis.get(i);
            if(auxPerfil.getNome().equals(perfil)){
                this.perfilCorrente=auxPerfil;
                Configuracoes.IXMENIA_N=this.perfilCorrente.getN();
                Configuracoes.IXMENIA_PARTES_TEXTO=this.perfilCorrente.getPartesTexto();
                Configuracoes.IXMENIA_COEF_SEMELHANCA=this.perfilCorrente.getCoefSemelhanca();
                Configuracoes.IXMENIA_MIN_OCORRENCIAS=this.perfilCorrente.getMinOcorrencias();
                break;
            }
        }
    }
    
    /**
     * Método utilizado para o perfil personalizado. Onde freqMinimaTermo é um atributo escolhido pelo user.
     * @param perfil
     * @param freqMinimaTermo 
     */
    private void setPerfilCorrente(String perfil,int freqMinimaTermo){
        // Same as setPerfilCorrente(String), except the minimum occurrence count comes from the
        // caller rather than from the profile.
        Perfil auxPerfil=null;
        for(int i=0;i<this.perfis.size();i++){
            auxPerfil=this.perfis.get(i);
            if(auxPerfil.getNome().equals(perfil)){
                this.perfilCorrente=auxPerfil;
                Configuracoes.IXMENIA_N=this.perfilCorrente.getN();
                Configuracoes.IXMENIA_PARTES_TEXTO=this.perfilCorrente.getPartesTexto();
                Configuracoes.IXMENIA_COEF_SEMELHANCA=this.perfilCorrente.getCoefSemelhanca();
                Configuracoes.IXMENIA_MIN_OCORRENCIAS=freqMinimaTermo;
                break;
            }
        }        
    }

    
    /**
     * Retorna o nome do presente perfil em uso.
     * 
     * @return Retorna o nome do perfil em uso pelo sistema.
     */
    public String getPerfilCorrente(){
        // The constructor's profile load sets the first profile as current.
        return this.perfilCorrente.getNome();
    }

    /**
     * Retorna o nome dos perfis disponiveis no sistema.
     * 
     * @return Retorna os nomes dos perfis disponiveis no sistema.
     */
    public String[] getPerfis(){
        String[] nomesPerfis=new String[this.perfis.size()];
        for(int i=0;i<nomesPerfis.length;i++)
            nomesPerfis[i]=this.perfis.get(i).getNome();

        return nomesPerfis;
    }

    /**
     * Carrega as linhas do texto para um array de Strings.
     * 
     * @param endArquivo Endereço (caminho) do arquivo - TXT
     * @return Linhas do texto
     * @throws java.io.FileNotFoundException
     * @throws java.io.IOException
     */
    public ArrayList<String> carregarArquivo(String endArquivo) throws FileNotFoundException, IOException{
        return this.arquivo.extrairLinhasTexto(endArquivo);
    }

    /**
     * Carrega todos os recursos de stop words configurados, seta o resultado em um array de Strings e por fim
     * gera uma estrutura - StopWords - com tais dados.<br>
     * Os parâmetros para estão definidos em {@code conf.Configuracoes.java} com os atributos estáticos <b>SISTEMA_ARQUIVO_STOP_WORDS</b>,
     * esta variavel é um array de String.
     * 
     */
    public void carregarStopWords_Resource(){
        // A fresh list is built on every call and replaces stopWords, so words added through
        // carregarStopWords(String) are lost if this runs again. The constructor calls it.
        ArrayList<String> listaStopWords=new ArrayList<String>();
        ArrayList<String> auxListaStopWords=null;

        try {
            for(int i=0;i<Configuracoes.SISTEMA_ARQUIVO_STOP_WORDS.length;i++){
                auxListaStopWords=this.arquivo.extrairLinhasTextoApplet(this.getClass().getResourceAsStream(Configuracoes.SISTEMA_ARQUIVO_STOP_WORDS[i]));
                for(int j=0;j<auxListaStopWords.size();j++)
                    listaStopWords.add(auxListaStopWords.get(j));
                auxListaStopWords.clear();
            }
            // If any resource fails to load, neither stopWords nor the miner's stop words change,
            // and the previous set stays in use.
            this.stopWords=new StopWords(listaStopWords);
            this.ixmenia.setStopWords(stopWords);
        } catch (FileNotFoundException ex) {
            if(Configuracoes.IDIOMA==2)
                JOptionPane.showMessageDialog(null, "STOP WORDS FILE NOT FOUND.", ".:: COULD NOT LOAD::.", JOptionPane.ERROR_MESSAGE);
            else
                JOptionPane.showMessageDialog(null, "ARQUIVO DE STOP WORDS NAO ENCONTRADO.", ".:: ERRO AO CARREGAR ::.", JOptionPane.ERROR_MESSAGE);
        } catch (IOException ex) {
            if(Configuracoes.IDIOMA==2)
                JOptionPane.showMessageDialog(null, "COULD NOT LOAD STOP WORDS.", ".:: COULD NOT LOAD::.", JOptionPane.ERROR_MESSAGE);
            else
                JOptionPane.showMessageDialog(null, "ERRO AO CARREGAR STOP WORDS.", ".:: ERRO AO CARREGAR ::.", JOptionPane.ERROR_MESSAGE);
        }
    }
    
    /**
    * Carrega um arquivo de StopWords disposto em um diretório qualquer contendo um ou mais palavras por linha.
    * 
    * @param endArqListaStopWords Endereço do arquivo por completo; Ex.: "C:\StopWords.txt"
    */
    public void carregarStopWords(String endArqListaStopWords){
        // Words are added to the current set, so stopWords must already exist from a successful
        // resource load. Each file line is added as it stands.
        ArrayList<String> auxListaStopWords=null;

        try {
                auxListaStopWords=this.arquivo.extrairLinhasTexto(endArqListaStopWords);
                for(int j=0;j<auxListaStopWords.size();j++)
                    this.stopWords.addStopWord(auxListaStopWords.get(j));

            this.ixmenia.setStopWords(stopWords);
        } catch (FileNotFoundException ex) {
            if(Configuracoes.IDIOMA==2)
                JOptionPane.showMessageDialog(null, "STOP WORDS FILE NOT FOUND.", ".:: COULD NOT LOAD::.", JOptionPane.ERROR_MESSAGE);
            else
                JOptionPane.showMessageDialog(null, "ARQUIVO DE STOP WORDS NAO ENCONTRADO.", ".:: ERRO AO CARREGAR ::.", JOptionPane.ERROR_MESSAGE);
        } catch (IOException ex) {
            if(Configuracoes.IDIOMA==2)
                JOptionPane.showMessageDialog(null, "COULD NOT LOAD STOP WORDS.", ".:: COULD NOT LOAD::.", JOptionPane.ERROR_MESSAGE);
            else
                JOptionPane.showMessageDialog(null, "ERRO AO CARREGAR STOP WORDS.", ".:: ERRO AO CARREGAR ::.", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Carrega todos os arquivos de stop words configurados, seta o resultado em um array de Strings e por fim
     * gera uma estrutura - StopWords - com tais dados.
     * O caminho para os arquivos de stopWords deve estar correto para carregar as informações com sucesso.<br>
     * Os parâmetros para estão definidos em {@code conf.Configuracoes.java} com os atributos estáticos <b>SISTEMA_ARQUIVO_STOP_WORDS</b>,
     * esta variavel é um array de String.
     * 
     */
    public void carregarStopWords(){
        ArrayList<String> listaStopWords=new ArrayList<String>();
        ArrayList<String> auxListaStopWords=null;

        try {
            for(int i=0;i<Configuracoes.SISTEMA_ARQUIVO_STOP_WORDS.length;i++){
                // These are file system paths, unlike carregarStopWords_Resource, and the messages
                // here are always in Portuguese.
                auxListaStopWords=this.arquivo.extrairLinhasTexto(Configuracoes.SISTEMA_ARQUIVO_STOP_WORDS[i]);
                for(int j=0;j<auxListaStopWords.size();j++)
                    listaStopWords.add(auxListaStopWords.get(j));
                auxListaStopWords.clear();
            }
            this.stopWords=new StopWords(listaStopWords);
            this.ixmenia.setStopWords(stopWords);
        } catch (FileNotFoundException ex) {
            JOptionPane.showMessageDialog(null, "ARQUIVO DE STOP WORDS NAO ENCONTRADO.", ".:: ERRO AO CARREGAR ::.", JOptionPane.ERROR_MESSAGE);
        } catch (IOException ex) {
            JOptionPane.showMessageDialog(null, "ERRO AO CARREGAR STOP WORDS.", ".:: ERRO AO CARREGAR ::.", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Ainda sem implementação.
     */
    public void salvarGrafo(){
    }

    /**
     * Salva a base de conceitos gerada em um arquivo, na forma:
     * <br><br> Conceito NomeConceito
     * <br> Ocorrencias X
     * <br> Relacionado Y
     * <br> Relacionado Z
     * <br>...
     * <br> Relacionado N
     * <br> --- REPETE O PADRAO ---
     * @param enderecoArquivo Endereço do arquivo incluindo o seu nome e formato (.txt)
     */
    public void salvarBaseConceitos(String enderecoArquivo){

        // Each written line begins with a space. When the file is loaded back, StringTokenizer
        // skips leading delimiters, so the first token is still the keyword.
        String strConceito=" Conceito ";
        String strOcorrencias=" Ocorrencias ";
        String strConceitoRel=" Relacionado ";

        ArrayList<String> linhas=new ArrayList<String>();
        Token token=null;
        String[] relacionados=null;


        this.baseConceitos=this.ixmenia.getBaseConceitos();

        for(int i=0;i<this.baseConceitos.size();i++){
            token=this.baseConceitos.get(i);
            
            linhas.add(strConceito+token.getLexema());
            linhas.add(strOcorrencias+token.getOcorrencias());
            
            relacionados=getConceitosRel(token.getLexema());
            for(int j=0;j<relacionados.length;j++){
            	// Neighbours whose id is not in the base come back as null from getConceitosRel
            	// and are left out of the file.
            	if(relacionados[j]!=null)
            		linhas.add(strConceitoRel+relacionados[j]);
            }
        }

        try {
        	//Tenta verificar se o usuario inseriu a extensao .txt
        	StringTokenizer strTk=new StringTokenizer(enderecoArquivo,".");
			String ext=null;
			if(strTk.countTokens() >= 2){
	        	while(strTk.hasMoreTokens())
	        		ext=strTk.nextToken();
	    		
	        	if(!ext.equals("txt"))
	        		enderecoArquivo+=".txt";
			}else //Se não existir extensão, adiciona ao string a extesão .txt
				enderecoArquivo+=".txt";
        	
            this.arquivo.escreverLinhasArquivo(linhas, enderecoArquivo);
        } catch (IOException ex) {
            if(Configuracoes.IDIOMA==2)
                JOptionPane.showMessageDialog(null, "ERROR SAVING THE CONCEPT BASE.", ".:: COULD NOT SAVE::.", JOptionPane.ERROR_MESSAGE);
            else
                JOptionPane.showMessageDialog(null, "ERRO AO SALVAR A BASE DE CONCEITOS.", ".:: ERRO AO SALVAR ::.", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Carrega a base de conceitos de um arquivo formatado da seguinte maneira:
     * <br>
     * Conceito NomeConceito
     * <br>Ocorrencias X
     * <br>Relacionado Y
     * <br>Relacionado Z
     * <br>...
     * <br>Relacionado N
     * <br> --- REPETE O PADRAO ---
     * <br><br>
     * <i>Obs.:Este método garante a ordenação da base de conceitos após o termino da carga.
     * @param enderecoArquivo Endereco do arquivo a ser carregado (caminho -path-)
     */
    public void carregarBaseConceitos(String enderecoArquivo){
        System.out.println("Carregando: "+enderecoArquivo);

        String strConceito=null;
        String strConceitoRel=null;
        String strToken=null;
        String espaco=" ";

        StringTokenizer tkConceito=null;

        // Loading adds to the miner's current base rather than replacing it. Call
        // limparBaseConceitos first to start empty.
        this.baseConceitos=this.ixmenia.getBaseConceitos();

        try {
            ArrayList<String> linhas=this.arquivo.extrairLinhasTexto(enderecoArquivo);
            for(int i=0;i<linhas.size();i++){
                tkConceito=new StringTokenizer(linhas.get(i),espaco);

                strToken=tkConceito.nextToken();
                if(strToken.equals("Conceito")){
                    // Multi-word concepts are rebuilt with single spaces, so "a  b" is stored as
                    // "a b".
                    strConceito=tkConceito.nextToken();
                    while(tkConceito.hasMoreTokens())
                    	strConceito+=espaco+tkConceito.nextToken();
                    
                    this.baseConceitos.addConceito(strConceito);
                }else if(strToken.equals("Ocorrencias")){
                    // Ocorrencias and Relacionado lines apply to the most recent Conceito line
                    // above them. Lines whose first word is none of the three keywords are
                    // ignored.
                    this.baseConceitos.setOcorrenciasConceito(strConceito, Integer.parseInt(tkConceito.nextToken()));
                }else if (strToken.equals("Relacionado")){
                    strConceitoRel=tkConceito.nextToken();
                    while(tkConceito.hasMoreTokens())
                    	strConceitoRel+=espaco+tkConceito.nextToken();
                    
                    this.addConceitoRelacionado(strConceito, strConceitoRel);
                }

            }

            // Sorting happens once after all lines are read, so relations added during the loop
            // use names, not positions.
            this.baseConceitos.ordenarConceitosOrdemAlfabetica();

        } catch (FileNotFoundException ex) {
            if(Configuracoes.IDIOMA==2)
                JOptionPane.showMessageDialog(null, "FILE NOT FOUND.", ".:: ERROR WHILE LOADING::.", JOptionPane.ERROR_MESSAGE);
            else
                JOptionPane.showMessageDialog(null, "ARQUIVO NAO ENCONTRADO.", ".:: ERRO AO CARREGAR ::.", JOptionPane.ERROR_MESSAGE);
        } catch (IOException ex) {
            if(Configuracoes.IDIOMA==2)
                JOptionPane.showMessageDialog(null, "SYSTEM ERROR.", ".:: ERROR WHILE LOADING::.", JOptionPane.ERROR_MESSAGE);
            else
                JOptionPane.showMessageDialog(null, "ERRO DE SISTEMA.", ".:: ERRO AO CARREGAR ::.", JOptionPane.ERROR_MESSAGE);
        }        
    }

    /**
     * Insere qualquer conceito diretamente na base de conceitos do sistema<br>
     * 
     * Após a inserção a base é reordenada em ordem alfabética.
     * @param conceito String contendo o conceito a ser inserido
     * @return True se o conceito for adicionado com sucesso a base de conceitos do sistema.
     */
    public boolean addConceito(String conceito){
        //Recupera a base atual
        this.baseConceitos=ixmenia.getBaseConceitos();

        boolean flag = this.baseConceitos.addConceito(conceito);

        //Reordena a base após a inserção (Conceitos em ordem alfabetica)
        this.baseConceitos.ordenarConceitosOrdemAlfabetica();
        return flag;
    }

    /**
     * Remove um conceito específico da base de conceitos do sistema.
     * 
     * @param conceito String contendo o conceito a ser removido
     * @return True se o conceito for removido com sucesso a base de conceitos do sistema.
     */
    public boolean removeConceito(String conceito){
        this.baseConceitos=ixmenia.getBaseConceitos();
        return this.baseConceitos.removeConceito(conceito);
    }

    /**
     * Obtem o conjunto de conceitos (todos os presentes na base) em forma de uma lista de Strings.
     * 
     * @return Array de Strings contendo o conjunto de conceitos.
     */
    public String[] listarConceitos(){
        this.baseConceitos=ixmenia.getBaseConceitos();

        String[] lista=new String[this.baseConceitos.size()];

        for(int i=0;i<lista.length;i++)
            lista[i]=this.baseConceitos.get(i).getLexema();

        return lista;
    }

    /**
     * Gera a base de conceitos da lista de arquivos de entrada passada, através de um ArrayList,
     * utilizando o perfil "grande".
     * 
     * <b>OBS.: Cada item na lista de arquivos deve ser um String contendo o caminho absoluto do arquivo:</b><br>
     * 
     * <i>Ex. em Java:</i><br>
     * listaArquivos.add("C:\\Textos\\arq95.txt");
     * <br>
     * <i>Onde;</i>
     * <br>
     * <i>"String caminho\Arquivo.extensao"</i>
     * <br><br>
     * 
     * Arquivos que não puderem ser abertos são ignorados.
     * 
     * @param listaDeArquivos
     */
    public void gerarBaseConceitosArquivos(ArrayList<String> listaDeArquivos){
        ArrayList<String> linhasTexto=new ArrayList<String>();
        ArrayList<String> auxLinhasTexto=null;
        String endArquivo=null;

        // All readable files are joined into one list of lines, in list order. Unreadable files
        // only print a message and are skipped.
        for(int i=0;i<listaDeArquivos.size();i++){
            try{
                endArquivo=listaDeArquivos.get(i);

                auxLinhasTexto=this.arquivo.extrairLinhasTexto(endArquivo);
                //TEXTO
                for(int j=0;j<auxLinhasTexto.size();j++)
                    linhasTexto.add(auxLinhasTexto.get(j));

            } catch(FileNotFoundException fnfe){
                if(Configuracoes.IDIOMA==2)
                    System.err.println("FILE NOT FOUND");
                else
                    System.err.println("ARQUIVO NAO ENCONTRADA");
            } catch(IOException e){
                System.err.println("ERROR IO");
            }
        }

        // This must come before start, because start receives the static IXMENIA_* values this
        // call sets. If no "grande" profile exists, the last selected values are used.
        this.setPerfilCorrente("grande");
        this.ixmenia.start(Configuracoes.IXMENIA_N, Configuracoes.IXMENIA_PARTES_TEXTO, linhasTexto, this.stopWords, true);
        this.baseConceitos=this.ixmenia.getBaseConceitos();

        Base.printRepositorioTokens(this.baseConceitos);
    }

    /**
     * Obtem todos os conceitos relacionados a um conceito específico, ou seja, todos os outros conceitos que co-ocorrem
     * dentro da mesma janela de contexto juntamenta com o conceito em questão.
     * 
     * @param strConceito
     * @return Array contendo o conjunto de conceitos relacionados ao conceito passado.
     */
    public String[] getConceitosRel(String strConceito){
        String[] conceitosRel=null;
        
        this.baseConceitos=this.ixmenia.getBaseConceitos();
        // Returns null when the concept is absent. Otherwise the array has one slot per neighbour
        // id, and a slot stays null when its id is not found in the base.
        Token conceito=this.baseConceitos.getToken(strConceito);

        if(conceito!=null){
            int[] relacionados=conceito.getVizinhos();
            conceitosRel=new String[relacionados.length];
            Token auxToken=null;

            for(int i=0;i<conceitosRel.length;i++){
                auxToken=this.baseConceitos.getToken(relacionados[i]);
                if(auxToken!=null)
                    conceitosRel[i]=auxToken.getLexema();
            }
        }

        return conceitosRel;
    }

    /**
     * Obtem todos os conceitos <b>não</b> relacionados a um conceito específico, ou seja, todos os outros conceitos que não
     * co-ocorrem dentro da mesma janela de contexto juntamenta com o conceito em questão.
     * 
     * @param strConceito Conceito a ser pesquisado
     * @return Array contendo o conjunto de conceitos <b>não</b> relacionados ao conceito passado.
     */
    public String[] getConceitosNaoRel(String strConceito){
        String[] conceitosNaoRel=null;
        // A null result here, meaning the concept is unknown, makes this method return null as
        // well.
        String[] conceitosRel=this.getConceitosRel(strConceito);

        this.baseConceitos=this.ixmenia.getBaseConceitos();
        ArrayList<String> listaTokens=this.baseConceitos.getStrTokens();

        if(conceitosRel!=null){
            // The queried concept and each related name remove one matching entry.
            listaTokens.remove(strConceito);
            for(int i=0;i<conceitosRel.length;i++){
                listaTokens.remove(conceitosRel[i]);
            }

            conceitosNaoRel=new String[listaTokens.size()];
            for(int i=0;i<conceitosNaoRel.length;i++){
                conceitosNaoRel[i]=listaTokens.get(i);
            }
        }

        return conceitosNaoRel;
    }

    /**
     * Adiciona uma relação entre um conceito (lexema) e outro.
     * @param conceito Conceito (lexema) a ser atualizado
     * @param conceitoRelacionado Conceito (lexema) a atualizado segundo a referência
     * @return True se as modificações forem feitas com sucesso, ou False. A consistência ficará por conta do client
     */
    public boolean addConceitoRelacionado(String conceito, String conceitoRelacionado){
        this.baseConceitos=this.ixmenia.getBaseConceitos();
        return this.baseConceitos.addConceitoRelacionado(conceito, conceitoRelacionado);
    }

    /**
     * Remove uma relação entre um conceito (lexema) e outro.
     * @param conceito Conceito (lexema) a ser atualizado
     * @param conceitoRelacionado Conceito (lexema) a atualizado segundo a referência
     * @return True se as modificações forem feitas com sucesso, ou False. A consistência ficará por conta do client
     */
    public boolean removeConceitoRelacionado(String conceito, String conceitoRelacionado){
        this.baseConceitos=this.ixmenia.getBaseConceitos();
        return this.baseConceitos.removeConceitoRelacionado(conceito, conceitoRelacionado);
    }

    /**
     * Limpa toda a base de conceitos gerada.
     */
    public void limparBaseConceitos(){
        this.ixmenia.limparBaseConceitos();
    }

    /**
     * Extrai os conceitos de uma linha de texto de para a base de conceitos.
     * @param linhasTexto Array de linhas para os conceitos extraídos serem agregados;
     * @param perfil Perfil a ser utilizado na extração dos conceitos do algoritmo.
     * @param freqMinimaTermo Frequência que um determinado termo deve aparecer no texto.
     * @param treinarBase Treinar a base será adicionado tudo que for obtido a extração, modificando e adicionando conceitos a base do sistema. Se contrario apenas extrai os conceitos do texto mas não os adicionam à base.
     */
    private void extrairConceitos(ArrayList<String> linhasTexto, String perfil,int freqMinimaTermo, boolean treinarBase){
    	// The profile must be selected before start, which reads the static settings it sets.
    	this.setPerfilCorrente(perfil,freqMinimaTermo);

        this.ixmenia.start(Configuracoes.IXMENIA_N, Configuracoes.IXMENIA_PARTES_TEXTO, linhasTexto, this.stopWords, treinarBase);
        this.baseConceitos=this.ixmenia.getBaseConceitos();
    }

    /**
     * Extrai os conceitos de uma linha de texto de para a base de conceitos.
     * @param texto Texto a ter os conceitos extraídos
     * @param freqMinimaTermo Frequência que um determinado termo deve aparecer no texto.
     * @param treinarBase Treinar a base será adicionado tudo que for obtido a extração, modificando e adicionando conceitos a base do sistema. Se contrario apenas extrai os conceitos do texto mas não os adicionam à base.
     */
    public void extrairConceitos(String texto,int freqMinimaTermo, boolean treinarBase){
        ArrayList<String> linhasTexto=new ArrayList<String>();
        // Null or empty text only shows a dialog. No extraction runs and the base is left
        // unchanged.
        if((texto==null)||(texto.length()==0)){
            if(Configuracoes.IDIOMA==2)
                JOptionPane.showMessageDialog(null, "EMPTY TEXT!", ".:: NO CONCEPT TO EXTRACT::.", JOptionPane.ERROR_MESSAGE);
            else
                JOptionPane.showMessageDialog(null, "TEXTO VAZIO.", ".:: ERRO AO EXTRAIR CONCEITOS ::.", JOptionPane.ERROR_MESSAGE);
        }else{
            // The whole text is passed as a single line under the "enorme" profile.
            linhasTexto.add(texto);

            //Utiliza o perfil "enorme" como padrao
            this.extrairConceitos(linhasTexto, "enorme",freqMinimaTermo,treinarBase);
        }
    }

    /**
     * Ainda sem implementação.
     */
    public void carregarGrafo(){
    }

    /**
     * Ainda sem implementação.
     */
    public void exportarImagemGrafo(){
    	
    }

    /**
     * 
     * @return Retorna uma ArrayList com todos os elementos(termos) da base de conhecimento.
     */
    public ArrayList<String> todosTermos(){
    	ArrayList<String> tudo = new ArrayList<String>();
    	// This uses the last base fetched from the miner and does not fetch it again, as
    	// getQtdConceitos and getInfoConceitos also do not.
    	for(int i=0;i<baseConceitos.size();i++)
    		tudo.add(baseConceitos.get(i).getLexema());
    	
    	return tudo;
    	
    }
    
    
    /*Método pra retornar uma lista com o Resultado Completo,
     * formato é separado por ;
     *  
     *  Termo; CONTADOR; termovizinho; ...
     */
    public ArrayList<String> ResultadoCompleto(){
    	ArrayList<String> retorno =  new ArrayList<String>();
    	
    	this.baseConceitos= this.ixmenia.getBaseConceitos();
    	Base baseConceitosGerada = this.baseConceitos.clonar();
    	
    	baseConceitosGerada.ordenarConceitosOcorrencia();
    	String lex1=null;
    	String lex2=null;
    	Token token=null;
    	int[] vizinhos=null;
    	for(int i=0;i<baseConceitosGerada.size();i++){
    		token=baseConceitosGerada.get(i);
    		lex1=token.getLexema()+";";
    		lex1+=Integer.toString(token.getOcorrencias());
    			vizinhos=token.getVizinhos();
    		for(int j=0;j<vizinhos.length;j++)
    			if(this.baseConceitos.contains(vizinhos[j])!=-1)
    				lex1+=";"+this.baseConceitos.getToken(vizinhos[j]).getLexema();
    		
			retorno.add(lex1);

    	}
    	
    	return retorno;
    	
    }
    
    
    /*
     * Devolve o numero de Conceitos nessa base
     *  
     */
    public int getQtdConceitos(){
    	return this.baseConceitos.size();
    }
    
    public ArrayList<String> getInfoConceitos(String conceito){
    	return this.baseConceitos.getInformacoes(conceito);
    }
    
    /*
     * Para cada conceito, registra os trechos do texto (ate 5 palavras antes e depois) onde ele aparece.
     */
    public void CarregaInfoConceitos(String texto){
    	
		 String[] divisao=texto.split(" ");
		 // Only texts with more than 20 space-separated words are processed; shorter texts leave
		 // every concept's information unchanged. Runs of spaces yield empty strings from split,
		 // and each one counts as a word here and in the windows below.
		 if ( divisao.length>20){
			 
			 for(int i=0;i<this.baseConceitos.size();i++){
				 String lex=this.baseConceitos.get(i).getLexema();
				 ArrayList<String> informacoes=new ArrayList<String>();
				 informacoes.add("Conceito selecionado: "+lex);
				 informacoes.add("Número de vezes que o conceito aparece no texto: "+baseConceitos.get(i).getOcorrencias());
				 informacoes.add("Posição no texto onde o conceito aparece:");
				// The first five words lack five words before them, so the window starts at word
				// 0. For j=2 the first loop adds words 0 and 1, then the second adds words 2 to 7.
				for(int j=0;j<5;j++){
					 String novaInf="";
					// Matching uses contains, so a concept also matches words that hold it as a
					// substring, such as "casa" inside "casamento".
					if(divisao[j].contains(lex)){
						for(int t=5;t>5-j;t--)
							novaInf+=divisao[5-t]+" ";
						for(int t=0;t<6;t++)
							novaInf+=divisao[j+t]+" ";
						informacoes.add(novaInf);
					}
				}
				// Middle words get a window from five words before to five after, 11 words in all.
				// For example, a match at j=7 records words 2 to 12.
				for(int j=5;j<divisao.length-6;j++){
					 String novaInf="";
					if(divisao[j].contains(lex)){
						for(int t=j-5;t<j+6;t++)
							novaInf+=divisao[t]+" ";
						informacoes.add(novaInf);
					}
				}
				// The last six words lack five words after them, so the window runs from five
				// words before to the end of the text.
				for(int j=divisao.length-6;j<divisao.length;j++){
					 String novaInf="";
					if(divisao[j].contains(lex)){
						for(int t=j-5;t<divisao.length;t++)
							novaInf+=divisao[t]+" ";
						informacoes.add(novaInf);
					}
				}
				// One information list is added per concept, in the current order of the base.
				this.baseConceitos.addInformacoes(informacoes);
			 }
		 }
    }
    
    /**
     * Retorna uma referência do Objeto Base com todas as informações contidas dentro do sistema
     * @return Base de conceitos atual
     */
    public Base getBase(){
        // Returns the base itself, so changes made by the caller affect this manager and the
        // miner.
        return this.baseConceitos;
    }
    
    /**
     * Extrai os conceitos agregando para a base atual.
     * @param Texto texto a ser extraído conceito pelo algoritmo.
     */
    public void start(String Texto){
        // Uses a minimum of 2 occurrences and always adds the results to the base.
        this.extrairConceitos(Texto, 2, true);
    }
}
