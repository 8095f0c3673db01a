/*
 * Wraps a create-response element so that running it calls SipServletALC.createResponse with the
 * evaluated code and text. The static block registers this class under the CreateResponsetype
 * class name with ServiceDefinition. The other overrides read flow data straight from the wrapped
 * myAction, which each cast requires to be a CreateResponsetype.
 */
import com.genband.ase.alc.alcml.jaxb.ALCMLExpression;
import com.genband.ase.alc.alcml.jaxb.ServiceActionExecutionException;
import com.genband.ase.alc.alcml.jaxb.ServiceContext;
import com.genband.ase.alc.alcml.jaxb.ServiceDefinition;
import com.genband.ase.alc.alcml.jaxb.ServiceUserAction;
import com.genband.ase.alc.alcml.jaxb.xjc.CreateResponsetype;
import com.genband.ase.alc.alcml.jaxb.xjc.DefaultActiontype;
import com.genband.ase.alc.alcml.jaxb.xjc.Resultstype;
import com.genband.sip.ServiceDefinitionApp.SipServletALC;

import java.util.List;

public class CreateResponsetypeServiceUserAction extends ServiceUserAction {

	static {
		// Executes once, at class initialization, mapping the JAXB class name to this wrapper.
		ServiceDefinition.RegisterCreationClass(CreateResponsetype.class
				.getName(), CreateResponsetypeServiceUserAction.class);
	}

	public String Display() {

		// Each non-null attribute is appended with its own leading space, so code 404 and text Not
		// Found give <create-response  code="404" text="Not Found" with two spaces after the name.
		String display = "<create-response ";

		if (((CreateResponsetype) myAction).getCode() != null) {
			display = display + " code=\""
					+ ((CreateResponsetype) myAction).getCode() + "\"";
		}
		if (((CreateResponsetype) myAction).getText() != null) {
			display = display + " text=\""
					+ ((CreateResponsetype) myAction).getText() + "\"";
		}
		return display;
	}

	public String  EndOfBlockDisplay(){
		// Closing tag followed by the opening text inside an XML comment, so a listing shows which
		// block ended.
		return "</create-response>  <!--" + Display() + "-->";
	}
	@Override
	public String getServiceMethod() {
		return "create-response";
	}
	@Override
	public String getServiceName() {
		return "SipServletALC";
	}
	/**
	 * Code goes through toInteger and text through toString against myContext, so expressions
	 * resolve before createResponse is called; nothing is caught here.
	 */
	@Override
	public void ExecuteUserFunction(ServiceContext myContext)
			throws ServiceActionExecutionException {

		// Call our service
		SipServletALC.createResponse(myContext, ALCMLExpression
				.toInteger(myContext, ((CreateResponsetype) myAction)
						.getCode()), ALCMLExpression.toString(
				myContext, ((CreateResponsetype) myAction).getText()));

	}

	@Override
	public boolean isAnAtomicAction() {
		return true;
	}
	@Override
	public List<Resultstype> getResults() {
		return ((CreateResponsetype) myAction).getResults();
	}
	@Override
	public DefaultActiontype getDefaultAction() {
		return ((CreateResponsetype) myAction).getDefaultAction();
	}
	@Override
	public Boolean isAsynch() {
		return ((CreateResponsetype) myAction).isAsynch();
	}
	@Override
	public String getNextActionLabel() {
		return ((CreateResponsetype) myAction).getNextAction();
	}
	@Override
	public String getMethod() {
		return "create-response";
	}
	@Override
	public String getLabel() {
		return ((CreateResponsetype)myAction).getLabel();
	}
	
}
