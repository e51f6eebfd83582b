/*
 * Checked exception that names a missing configuration key, quoted inside its fixed message.
 */
package conf;


public class ExParametroNaoEncontrado extends Exception {

	private static final long serialVersionUID = -3940951908195118658L;
	
	public ExParametroNaoEncontrado(String parametro)
	{
		super("Parametro: \""+parametro+"\" nao encontrado! Verifique as configuracoes!");
	}

}
