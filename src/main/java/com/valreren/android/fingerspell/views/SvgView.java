package com.valreren.android.fingerspell.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.valreren.android.fingerspell.LetterProvider;

import java.io.IOException;
import java.io.InputStream;

/**
 * Draws the sign of one letter, scaled to the view. Teach mode also draws the letter itself; Test
 * mode draws the sign alone.
 */
public class SvgView extends View
{
	public enum Mode
	{
		Teach, Test
	}
	
	private Mode mode = Mode.Test;
	
	private String letter = null;
	
	private final Paint letterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SvgView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	public void setMode(Mode mode)
	{
		this.mode = mode;
	}
	
	public void setLetter(String letter)
	{
		this.letter = letter;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		
		if(letter == null)
		{
			return;
		}
		
		try(InputStream sign = LetterProvider.getLetterSvg(letter))
		{
			SVG.getFromInputStream(sign).renderToCanvas(canvas, new RectF(0, 0, getWidth(), getHeight()));
		}
		catch(IOException | SVGParseException e)
		{
			e.printStackTrace();
		}
		
		if(mode == Mode.Teach)
		{
			// Black on a white outline, in the top left corner, reads on any sign and background.
			float size = getHeight() / 4f;
			letterPaint.setTextSize(size);
			letterPaint.setStyle(Paint.Style.STROKE);
			letterPaint.setStrokeWidth(size / 8);
			letterPaint.setColor(Color.WHITE);
			canvas.drawText(letter, size / 4, size, letterPaint);
			letterPaint.setStyle(Paint.Style.FILL);
			letterPaint.setColor(Color.BLACK);
			canvas.drawText(letter, size / 4, size, letterPaint);
		}
	}
}
