// Stand-in for HttpUtils2's job: a real HTTP POST of the text on a background thread; JobDone(job) comes back on the main thread.
package anywheresoftware.b4a.samples.httputils2;

import anywheresoftware.b4a.BA;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class httpjob {
	public String _jobname = "";
	public boolean _success = false;
	public String _errormessage = "";
	private BA ba;
	private String response = "";

	/**
	 * The target is ignored: JobDone goes through this BA, not to the target as in HttpUtils2.
	 */
	public String _initialize(BA ba, String name, Object target) throws Exception {
		this.ba = ba;
		_jobname = name;
		return "";
	}

	public String _poststring(final String link, final String text) throws Exception {
		new Thread(new Runnable() {
			public void run() {
				try {
					HttpURLConnection c = (HttpURLConnection) new URL(link).openConnection();
					c.setDoOutput(true);
					c.setRequestMethod("POST");
					c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					OutputStream out = c.getOutputStream();
					out.write(text.getBytes("UTF-8"));
					out.close();
					if (c.getResponseCode() / 100 != 2)
						throw new Exception(c.getResponseCode() + " " + c.getResponseMessage());
					InputStream in = c.getInputStream();
					response = new String(in.readAllBytes(), "UTF-8");
					in.close();
					_success = true;
				} catch (Exception e) {
					_errormessage = e.toString();
				}
				BA.handler.post(new Runnable() {
					public void run() {
						ba.raiseEvent(httpjob.this, "JobDone", httpjob.this);
					}
				});
			}
		}).start();
		return "";
	}

	public String _getstring() throws Exception {
		return response;
	}

	/**
	 * Does nothing; the real job deletes its temporary response file.
	 */
	public String _release() throws Exception {
		return "";
	}
}
