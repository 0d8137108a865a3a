// Stand-in for the cocos2d-android engine: plain state, draws nothing.
package org.cocos2d.opengl;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.cocos2d.nodes.CCDirector;

/** A PNG asset: only its path and its size (read from the IHDR chunk, not decoded). */
public class CCTexture2D {
	private final String path;
	private final int width, height;

	public CCTexture2D(String path) {
		this.path = path;
		try (InputStream in = CCDirector.theApp.getAssets().open(path)) {
			DataInputStream data = new DataInputStream(in);
			data.readFully(new byte[16]);
			width = data.readInt();
			height = data.readInt();
		} catch (IOException e) {
			throw new RuntimeException("Cannot read texture " + path, e);
		}
	}

	public String getPath() {
		return path;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
