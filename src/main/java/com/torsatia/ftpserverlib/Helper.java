/*
 * Starts an embedded Apache FTP server using the app's saved preferences and launches FTPService
 * to show its connection details. StartServer creates one listener for each local address that Net
 * returns for the chosen interfaces, then creates the server, registers accounts through addUser
 * and starts it. It then builds a text summary and passes it to FTPService in an Intent. The
 * resulting server, or null if no address was found, is stored in the static FTPService.server
 * field and returned. addUser catches its own errors, so a failed account does not stop startup.
 */
package com.torsatia.ftpserverlib;

import android.content.Context;
import android.content.Intent;

import com.torsatia.utilities.Net;

import java.util.ArrayList;
import java.util.List;

import org.apache.ftpserver.ConnectionConfig;
import org.apache.ftpserver.ConnectionConfigFactory;
import org.apache.ftpserver.DataConnectionConfiguration;
import org.apache.ftpserver.DataConnectionConfigurationFactory;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.command.impl.listing.DirectoryLister;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.impl.DefaultConnectionConfig;
import org.apache.ftpserver.impl.DefaultFtpServer;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.ConcurrentLoginPermission;
import org.apache.ftpserver.usermanager.impl.TransferRatePermission;
import org.apache.ftpserver.usermanager.impl.WritePermission;

public class Helper {
	public static FtpServer StartServer(Context context, Class<?> activityClass) throws Exception
	{
		//FtpServer
		FtpServer server=null;
		
		//Get configuration
		List<String> addresses=Net.getIpAddress(context,Prefs.getInterfaces(context));
		
		// With an empty address list nothing is configured or started, and null is stored in
		// FTPService.server and returned.
		if (addresses.size()>0)
		{
			//data from preferences
			int port=Prefs.getPort(context);
			// Handed unchanged to setPassivePorts, so its format is whatever that factory accepts.
			String pasivePort=Prefs.getPasivePort(context);
			boolean anon=Prefs.getAnonymous(context);
			String username= Prefs.getUserName(context);
			String password=Prefs.getUserPass(context);
			String root=Prefs.getHomeDir(context);
			boolean ro=Prefs.getReadonly(context);
			boolean showhidden=Prefs.getShowHidden(context);
			int lock=Prefs.getLock(context);
			boolean foreground=Prefs.getForeground(context);
			boolean showFTPDetails=Prefs.getShowCredentials(context);
			String ipDetail="";
			
			// Create server
			FtpServerFactory serverFactory = new FtpServerFactory();
			
			// for each address
			for(int x = 0 ; x < addresses.size() ; x++){
				// Create listener with configuration parameters and add with name
				ListenerFactory factory = new ListenerFactory();
				// Every listener uses the same control port and differs only in the address it
				// binds.
				factory.setPort(port);
				factory.setServerAddress(addresses.get(x));
				DataConnectionConfigurationFactory dccf=new DataConnectionConfigurationFactory();
				dccf.setPassivePorts(pasivePort);
				dccf.setActiveEnabled(true);
				// The passive address is the listener's own address, so PASV replies name the
				// address that the client connected to.
				dccf.setPassiveAddress(addresses.get(x));
				DataConnectionConfiguration dcc = dccf.createDataConnectionConfiguration();
				factory.setDataConnectionConfiguration(dcc);
				
				// Listener names must be distinct: three addresses give "default", "default1" and
				// "default2".
				String serverName = "default";
				if(x > 0){
					serverName += x;
				}
				// Add listener to server
				serverFactory.addListener(serverName, factory.createListener());
			}
			
			// Accounts are added only after this call, because addUser reads the user manager from
			// the created server.
			server=serverFactory.createServer();
			
			// add the user if a user name is set
			boolean noLogin = username.equals("");
			
			// An empty user name means no named account is created, so only anonymous login, if
			// enabled, is possible.
			if(!noLogin){
				addUser(server,username,password,root,ro);
			}
			// anonymous user
			if(anon){
				// The anonymous account gets an empty password and the same home directory and
				// read-only setting as the named user.
				addUser(server,"anonymous","",root,ro);
			}
			


			// This is a static setting on DirectoryLister and is applied before start, so listings
			// follow it from the first connection.
			DirectoryLister.setShowHidden(showhidden);
			
			// If start throws, the exception leaves this method before the service is started and
			// before FTPService.server is assigned.
			server.start();
			
			String configurationString = context.getString(R.string.str_server_conf)+"\n";
			
			for(String address : addresses){
				
				// add ip details for the notification
				if(ipDetail.length() > 0){
					// separate addresses with a new line
					ipDetail += "\r\n";
				}
				// ipDetail joins addresses with CRLF, while configurationString uses LF.
				ipDetail += "ftp://"+address+":"+port;
				
				configurationString += "ftp://"+address+":"+port+"\n";
			}
			
			// The user name and plain password are added to the summary only when the
			// show-credentials preference is on.
			if(showFTPDetails){
				configurationString += "\n"; //enter
				
				if(!noLogin){
					configurationString+=context.getString(R.string.conf_username)+" "+username+"\n";
					configurationString+=context.getString(R.string.conf_userpass)+" "+password+"\n";
				}
				
				String anonString = (anon)?context.getString(R.string.conf_anonymous_enabled):context.getString(R.string.conf_anonymous_disenabled);
				configurationString += anonString+"\n";
				configurationString+=context.getString(R.string.conf_home_directory)+" "+root;
				if (ro)
				{
					configurationString+="\n"+context.getString(R.string.conf_read_only);
				}
			}
			
			// start the notification and the service
			Intent i = new Intent(context, FTPService.class);
			// This static field is set before startService so that the service can read it when it
			// starts.
			FTPService.callerClass = activityClass;
			i.putExtra("Data", configurationString);
			i.putExtra("WakeLock",lock);
			i.putExtra("WakeLockTag",context.getString(R.string.app_name));
			i.putExtra("Foreground",foreground);
			i.putExtra("IpDetail",ipDetail);
			context.startService(i);
			
		}
		
		FTPService.server=server;
		
		return server;
	}
	
	private static void addUser(FtpServer server,String username,String password,String homeDir,boolean ro)
	{
		try
		{
		// A failed cast or a failed save is caught below and only printed, so StartServer never
		// sees it.
		UserManager um = ((DefaultFtpServer)server).getUserManager();
			
		// create a default user
		BaseUser newuser = new BaseUser();
		newuser.setName(username);
		newuser.setPassword(password);
		   
		newuser.setHomeDirectory(homeDir);
		  
		newuser.setEnabled(true);
		   		   
		newuser.setMaxIdleTime(0);
		
		// Assign the created perms
		List<Authority> auths = new ArrayList<Authority>();
		// Without WritePermission the account can only read.
		if (!ro)
		{
			auths.add(new WritePermission());
		}
		auths.add(new ConcurrentLoginPermission(0,0));
		auths.add(new TransferRatePermission(0,0));
		newuser.setAuthorities(auths);
		
		// add the created user
		um.save(newuser);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		try{
			ConnectionConfig cc = ((DefaultFtpServer)server).getConnectionConfig();
			if (cc instanceof DefaultConnectionConfig)
			{
				boolean b=((DefaultConnectionConfig)cc).isAnonymousLoginEnabled();
				if (!b)
				{
					ConnectionConfigFactory ccf=new ConnectionConfigFactory();
					ccf.setAnonymousLoginEnabled(true);
				}
			}
		}
		catch (Exception e)
		{
		}

	}
}
