/*
 * Calls the client makes on the location service: send a location request update, request updates,
 * or toggle mock mode.
 */
package location.internal;

public interface LocationManagerService extends android.os.IInterface {  

	public void sendLocationRequest(LocationRequestUpdate update) throws android.os.RemoteException;  
	
	public void requestUpdates(LocationUpdateRequest paramLocationUpdateRequest) throws android.os.RemoteException; 

	public void setMockMode(boolean paramBoolean) throws android.os.RemoteException; 
}
